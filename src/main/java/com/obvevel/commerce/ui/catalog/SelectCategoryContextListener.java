/*
 * When the activity's context first becomes available, casts its component to
 * SelectCategoryHandler and calls onReady with the activity as a SelectCategoryActivity.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SelectCategoryContextListener implements OnContextAvailableListener {
    public final HiltSelectCategoryActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltSelectCategoryActivity hiltSelectCategoryActivity = this.activity;
        // Setting injected before the call limits onReady to one call per activity. A subclass
        // that is not a SelectCategoryActivity fails the cast.
        if (!hiltSelectCategoryActivity.injected) {
            hiltSelectCategoryActivity.injected = true;
            ((SelectCategoryHandler) hiltSelectCategoryActivity.generatedComponent()).onReady((SelectCategoryActivity) hiltSelectCategoryActivity);
        }
    }

    public SelectCategoryContextListener(HiltSelectCategoryActivity hiltSelectCategoryActivity) {
        this.activity = hiltSelectCategoryActivity;
    }
}
