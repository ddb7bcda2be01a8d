/*
 * Supplies the Hilt activity component for the settings activity and registers the listener that
 * runs injection once a context exists. generatedComponent lazily creates one
 * ActivityComponentManager and returns its component. getDefaultViewModelProviderFactory sends
 * view model creation through Hilt's activity factory, wrapping the default factory.
 */
package com.obvevel.commerce.ui.settings;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class HiltSettingsActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by SettingsContextListener so injection happens only once.
     */
    public boolean injected = false;

    public HiltSettingsActivityBase() {
        addOnContextAvailableListener(new SettingsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock ensure only one manager is
        // created even when called from two threads.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
