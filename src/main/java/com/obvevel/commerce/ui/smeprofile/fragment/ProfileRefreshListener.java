/*
 * Declares a no-argument callback that implementers use to reload profile content.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface ProfileRefreshListener {
    void refresh();
}
