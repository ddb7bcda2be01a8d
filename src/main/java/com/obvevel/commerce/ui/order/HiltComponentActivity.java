/*
 * Base activity that lazily creates a single ActivityComponentManager and exposes its generated
 * component, plus a Hilt-wrapped default ViewModel factory. Its constructor registers
 * HelpActivityContextListener so that injection runs once a context is available.
 */
package com.obvevel.commerce.ui.order;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltComponentActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {

    public volatile ActivityComponentManager componentManager;

    public final Object componentLock;

    public boolean injected;

    public HiltComponentActivity() {
        // componentLock must exist before any call to generatedComponent, which synchronizes on
        // it.
        this.componentLock = new Object();
        this.injected = false;
        addOnContextAvailableListener(new HelpActivityContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures that concurrent first calls still
        // create only one manager.
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        ActivityComponentManager manager = this.componentManager;
        return manager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so that ViewModels requested through the default factory go
        // through DefaultViewModelFactories.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
