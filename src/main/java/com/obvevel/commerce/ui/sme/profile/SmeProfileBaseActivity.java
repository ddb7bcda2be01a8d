/*
 * Gives SmeProfileActivity its Hilt wiring. The constructor registers SmeProfileInjector to run
 * once a context becomes available, generatedComponent lazily builds a single
 * ActivityComponentManager on first use, and the default view model factory is wrapped by Hilt's
 * activity factory around the superclass factory.
 */
package com.obvevel.commerce.ui.sme.profile;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class SmeProfileBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * Volatile so the double-checked creation below publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by SmeProfileInjector so injection runs at most once.
     */
    public boolean injected = false;

    public SmeProfileBaseActivity() {
        addOnContextAvailableListener(new SmeProfileInjector(this));
    }

    @Override
    public final Object generatedComponent() {
        // The lock is taken only while the manager is still null, and the second check keeps two
        // racing threads from each building one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory wraps the superclass factory, which serves as its fallback.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
