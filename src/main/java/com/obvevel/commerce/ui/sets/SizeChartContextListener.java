/*
 * Runs injection for the size chart activity when its context becomes available. The activity's
 * injected flag makes any later callbacks do nothing.
 */
package com.obvevel.commerce.ui.sets;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.annotation.NonNull;

public final class SizeChartContextListener implements OnContextAvailableListener {


    public final SizeChartActivityBase activity;

    public SizeChartContextListener(SizeChartActivityBase activity) {
        this.activity = activity;
    }

    @Override
    public void onContextAvailable(@NonNull Context context) {
        SizeChartActivityBase activity = this.activity;
        // Inject only once per activity instance
        if (!activity.injected) {
            // The flag is set before the injector call, so a failing injection is not retried. The
            // casts throw ClassCastException if the component is not a SizeChartActivityInjector
            // or the activity is not a SizeChartActivity.
            activity.injected = true;
            SizeChartActivityInjector injector = (SizeChartActivityInjector) activity.generatedComponent();
            SizeChartActivity sizeChartActivity = (SizeChartActivity) activity;
            injector.injectSizeChartActivity();
        }
    }
}
