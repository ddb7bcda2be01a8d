/*
 * Base activity that wires Hilt into AddProductActivity. The constructor registers an
 * AddProductContextListener, which performs the one-time injection through generatedComponent. The
 * component manager is created lazily, and the default ViewModel factory is wrapped by Hilt's
 * activity factory.
 */
package com.obvevel.commerce.ui.catalog;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class HiltAddProductActivity extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile, together with componentLock, gives double-checked creation, so racing threads
     * share one manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltAddProductActivity() {
        addOnContextAvailableListener(new AddProductContextListener(this));
    }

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
