/*
 * Runs Hilt injection for a survey activity when its context becomes available.
 */
package com.obvevel.commerce.ui.survey;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SurveyContextListener implements OnContextAvailableListener {
    public final BaseSurveyActivity activity;

    public SurveyContextListener(BaseSurveyActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseSurveyActivity baseActivity = this.activity;
        // The injected flag makes later context callbacks skip injection, so inject runs at most
        // once per activity; the generated component must implement SurveyInjector for the cast.
        if (!baseActivity.injected) {
            baseActivity.injected = true;
            SurveyInjector injector = (SurveyInjector) baseActivity.generatedComponent();
            SurveyActivity surveyActivity = (SurveyActivity) baseActivity;
            injector.inject();
        }
    }
}
