/*
 * Injects a PreviewActivity once, on its first available context, by casting the activity's
 * component to PreviewActivityInjector.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PreviewContextListener implements OnContextAvailableListener {
    public final HiltPreviewActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltPreviewActivity hiltPreviewActivity = this.activity;
        // The flag is set first, so repeated callbacks skip injection. A subclass that is not a
        // PreviewActivity fails the cast.
        if (!hiltPreviewActivity.injected) {
            hiltPreviewActivity.injected = true;
            ((PreviewActivityInjector) hiltPreviewActivity.generatedComponent()).injectPreviewActivity((PreviewActivity) hiltPreviewActivity);
        }
    }

    public PreviewContextListener(HiltPreviewActivity hiltPreviewActivity) {
        this.activity = hiltPreviewActivity;
    }
}
