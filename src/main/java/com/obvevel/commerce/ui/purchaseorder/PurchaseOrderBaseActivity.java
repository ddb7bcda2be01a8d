/*
 * Supplies the Hilt activity component for the purchase order screen and starts field injection
 * once a context is available. The constructor registers a PurchaseOrderContextListener, which
 * calls generatedComponent and uses the injected flag to inject at most once. generatedComponent
 * builds its ActivityComponentManager lazily under componentLock. View models come from the Hilt
 * activity factory, which wraps the default factory.
 */
package com.obvevel.commerce.ui.purchaseorder;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class PurchaseOrderBaseActivity extends BaseFragmentActivity implements GeneratedComponentManager<Object> {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a manager fully built by
     * another thread.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by PurchaseOrderContextListener before it injects, so a later context callback skips
     * injection.
     */
    public boolean injected = false;

    public PurchaseOrderBaseActivity() {
        addOnContextAvailableListener(new PurchaseOrderContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                if (this.componentManager == null) {
                    this.componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
