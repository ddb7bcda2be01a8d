/*
 * Holds the Hilt setup for NewOnboardingActivity on top of AppCompatActivity. The constructor
 * hooks in an OnboardingContextListener, which injects once through generatedComponent when a
 * context first becomes available. The component manager is created lazily, under componentLock
 * with a second null check. The default ViewModel factory is routed through Hilt.
 */
package com.obvevel.commerce.ui.onboarding;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import org.jetbrains.annotations.NotNull;

/**
 * Hilt base of NewOnboardingActivity: builds the component lazily and injects the activity
 * once a context is available.
 */
public abstract class BaseOnboardingActivity extends AppCompatActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so a thread that skips the synchronized block still reads a fully constructed
     * manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    @NotNull
    public final Object componentLock = new Object();

    /**
     * Guard flag owned by OnboardingContextListener; it stays true after the first injection.
     */
    public boolean injected = false;

    public BaseOnboardingActivity() {
        super();
        this.addOnContextAvailableListener(new OnboardingContextListener(this));
    }

    @NotNull
    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @NotNull
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory gets the plain superclass factory to delegate to.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
