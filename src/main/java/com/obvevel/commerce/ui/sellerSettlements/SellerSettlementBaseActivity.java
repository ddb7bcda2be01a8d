/*
 * Provides the Hilt plumbing for the settlement activity. It holds a lazily created activity
 * component and registers, in its constructor, a context listener that triggers injection. It also
 * supplies a view model factory through which Hilt creates view models. The listener reaches the
 * component only through generatedComponent.
 */
package com.obvevel.commerce.ui.sellerSettlements;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class SellerSettlementBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * volatile lets the double-checked lock in generatedComponent hand a fully constructed manager
     * to other threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

    public final Object componentLock = new Object();

    /**
     * Set by SellerSettlementContextListener so injection runs at most once per instance.
     */
    public boolean contextInjected = false;

    @Override
    public final Object generatedComponent() {
        // The component manager is created lazily with double-checked locking.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    public SellerSettlementBaseActivity() {
        super();
        // Registering in the constructor puts the listener in place before onCreate dispatches the
        // first available context.
        addOnContextAvailableListener(new SellerSettlementContextListener(this));
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-annotated view models get injected dependencies
        // while other view models fall back to the default.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
