/*
 * Base activity that lazily builds a Hilt activity component and injects itself once its context
 * becomes available. The constructor registers a SellerSlabContextListener, which calls
 * generatedComponent and injects the activity through the returned component.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class HiltSellerSlabActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that a manager created under the lock is seen fully built by threads that read
     * it without locking.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltSellerSlabActivity() {
        addOnContextAvailableListener(new SellerSlabContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.componentManager == null) {
            synchronized (this.componentLock) {
                // The second null test stops two threads that both passed the first test from each
                // creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return this.componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory so Hilt can build the view models this activity requests.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
