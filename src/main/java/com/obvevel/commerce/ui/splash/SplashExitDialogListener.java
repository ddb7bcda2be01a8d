/*
 * Dialog callbacks for the splash screen: close finishes the activity, negative runs
 * checkPermissionsAndLoad again, and positive does nothing.
 */
package com.obvevel.commerce.ui.splash;

import com.obvevel.commerce.utils.DialogUtils;

public final class SplashExitDialogListener implements DialogUtils.DialogActionCallback {
    public final SplashScreenActivity activity;

    public SplashExitDialogListener(SplashScreenActivity splashScreenActivity) {
        this.activity = splashScreenActivity;
    }

    @Override
    public final void onCloseClick() {
        this.activity.finish();
    }

    @Override
    public final void onNegativeClick() {
        SplashScreenActivity splashScreenActivity = this.activity;
        int i = SplashScreenActivity.DEFAULT_CODE;
        // Restarts from the permission check rather than from a later step.
        splashScreenActivity.checkPermissionsAndLoad();
    }

    @Override
    public final void onPositiveClick() {
    }
}
