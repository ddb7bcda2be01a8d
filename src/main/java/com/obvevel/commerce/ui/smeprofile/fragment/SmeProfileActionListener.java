/*
 * Declares a no-argument callback fired for a profile action.
 */
package com.obvevel.commerce.ui.smeprofile.fragment;

public interface SmeProfileActionListener {
    void onProfileAction();
}
