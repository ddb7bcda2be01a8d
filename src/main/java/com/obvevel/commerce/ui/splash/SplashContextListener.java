/*
 * Runs the splash screen's injection when the activity's context becomes available, using the
 * component returned by generatedComponent.
 */
package com.obvevel.commerce.ui.splash;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class SplashContextListener implements OnContextAvailableListener {
    public final BaseSplashActivity baseActivity;

    public SplashContextListener(BaseSplashActivity baseSplashActivity) {
        this.baseActivity = baseSplashActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        BaseSplashActivity baseSplashActivity = this.baseActivity;
        // inject only once, on the first available context
        if (!baseSplashActivity.injected) {
            // The flag is set before injecting. The cast below requires the activity to be a
            // SplashScreenActivity, or it throws ClassCastException.
            baseSplashActivity.injected = true;
            ((SplashInjector) baseSplashActivity.generatedComponent()).injectSplashScreen((SplashScreenActivity) baseSplashActivity);
        }
    }
}
