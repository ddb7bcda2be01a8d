/*
 * Sets up Hilt injection for the add-set activity. The constructor registers a context listener
 * that injects once. generatedComponent creates the activity's component manager lazily, on first
 * use. The default ViewModel factory is routed through Hilt so that injected ViewModels can be
 * built.
 */
package com.obvevel.commerce.ui.sets;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class AddSetActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    /**
     * volatile so that, under double-checked locking, other threads see a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();

    /**
     * Set by AddSetActivityContextListener before it injects, so a later context-available
     * callback does not inject a second time.
     */
    public boolean injected = false;

    public AddSetActivityBase() {
        this.addOnContextAvailableListener(new AddSetActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // The first check skips the lock once the manager exists. The second check, inside the
        // lock, stops two threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock){
                if(this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
