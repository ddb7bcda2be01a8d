/*
 * Callback with one method that hands the calling PreferenceFragment to its implementer.
 */
package com.obvevel.commerce.ui.onboarding.fragment;

public interface PreferenceFragmentCallback {
    void onPreferenceAction(PreferenceFragment caller);
}
