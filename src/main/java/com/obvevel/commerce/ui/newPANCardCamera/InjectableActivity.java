/*
 * Base activity that wires Hilt injection. The constructor registers a context listener, which
 * calls generatedComponent() once a context exists. The component manager is shared state guarded
 * by componentLock, and injected records that injection has already run. ViewModels come from
 * Hilt's activity factory, which wraps the default factory.
 */
package com.obvevel.commerce.ui.newPANCardCamera;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class InjectableActivity extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile, so the unlocked null check sees a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public InjectableActivity() {
        addOnContextAvailableListener(new ActivityContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking
    @Override
    public final Object generatedComponent() {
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
