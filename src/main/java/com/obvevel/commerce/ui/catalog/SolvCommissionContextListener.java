/*
 * On the first available context, casts a HiltSolvCommissionActivity's component to
 * AddProductStateListener and calls its onStateChanged.
 */
package com.obvevel.commerce.ui.catalog;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SolvCommissionContextListener implements OnContextAvailableListener {
    public final HiltSolvCommissionActivity activity;

    @Override
    public final void onContextAvailable(Context context) {
        HiltSolvCommissionActivity hiltSolvCommissionActivity = this.activity;
        if (!hiltSolvCommissionActivity.injected) {
            // The flag is set first, so the call happens only once. The cast to
            // SolvCommissionActivity throws ClassCastException for any other subclass, and
            // onStateChanged receives no reference to the activity.
            hiltSolvCommissionActivity.injected = true;
            AddProductStateListener component = (AddProductStateListener) hiltSolvCommissionActivity.generatedComponent();
            SolvCommissionActivity solvCommissionActivity = (SolvCommissionActivity) hiltSolvCommissionActivity;
            component.onStateChanged();
        }
    }

    public SolvCommissionContextListener(HiltSolvCommissionActivity hiltSolvCommissionActivity) {
        this.activity = hiltSolvCommissionActivity;
    }
}
