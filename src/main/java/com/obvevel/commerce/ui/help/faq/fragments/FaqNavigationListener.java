/*
 * Callback interface with a single no-argument back action.
 */
package com.obvevel.commerce.ui.help.faq.fragments;

public interface FaqNavigationListener {
    void onBack();
}
