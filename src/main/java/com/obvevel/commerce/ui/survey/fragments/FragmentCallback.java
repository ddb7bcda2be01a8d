/*
 * Callback notified with the SurveyFragment once that fragment is ready.
 */
package com.obvevel.commerce.ui.survey.fragments;

public interface FragmentCallback {
    void onSurveyFragmentReady(SurveyFragment surveyFragment);
}
