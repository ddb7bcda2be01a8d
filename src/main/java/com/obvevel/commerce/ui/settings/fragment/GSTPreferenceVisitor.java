/*
 * Visitor callback that receives a GSTPreferenceFragment instance to act on.
 */
package com.obvevel.commerce.ui.settings.fragment;

public interface GSTPreferenceVisitor {

    void visitGSTPreference(GSTPreferenceFragment gstPreferenceFragment);
}
