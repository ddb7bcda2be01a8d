/*
 * The injected flag is checked and set before the component is fetched, so later context callbacks
 * do nothing. The component from generatedComponent() is cast to ActivityComponent and its
 * inject() is called. The listener expects the activity to be a NewPanCardCameraActivity.
 */
package com.obvevel.commerce.ui.newPANCardCamera;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

/**
 * Injects the activity once, when its context becomes available.
 */
public final class ActivityContextListener implements OnContextAvailableListener {
    public final InjectableActivity listener;

    public ActivityContextListener(InjectableActivity injectableActivity) {
        this.listener = injectableActivity;
    }

    @Override
    public final void onContextAvailable(Context context) {
        InjectableActivity injectableActivity = this.listener;
        if (!injectableActivity.injected) {
            injectableActivity.injected = true;
            ActivityComponent activityComponent = (ActivityComponent) injectableActivity.generatedComponent();
            NewPanCardCameraActivity newPanCardCameraActivity = (NewPanCardCameraActivity) injectableActivity;
            activityComponent.inject();
        }
    }
}
