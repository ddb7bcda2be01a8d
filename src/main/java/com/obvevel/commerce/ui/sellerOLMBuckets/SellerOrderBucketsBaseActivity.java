/*
 * Base for the seller order buckets activity that wires Hilt injection by hand. The constructor
 * registers a context listener that performs injection, generatedComponent lazily creates a single
 * ActivityComponentManager, and the default ViewModel factory is wrapped by Hilt's activity
 * factory.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class SellerOrderBucketsBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public SellerOrderBucketsBaseActivity() {
        addOnContextAvailableListener(new SellerOrderBucketsContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking on the volatile field ensures only one manager is created even if
        // threads race here.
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
