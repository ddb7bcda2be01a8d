/*
 * Hilt support base for the best-offer campaign list activity. It lazily builds one component
 * manager per activity and wires Hilt's view-model factory.
 */
package com.obvevel.commerce.ui.bestoffer;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class BestOfferCampaignListBaseActivity extends SvBaseActivity implements GeneratedComponentManager<Object> {
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BestOfferCampaignListBaseActivity() {
        // Registering the listener in the constructor makes injection run as soon as a context
        // becomes available, before subclass code uses injected members.
        addOnContextAvailableListener(new BestOfferCampaignListContextListener(this));
    }

    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field and componentLock make sure only one
        // ActivityComponentManager is created, even if two threads race.
        if(componentManager == null) {
            synchronized (componentLock) {
                if(componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that Hilt-injected view models can be created for this
        // activity.
        return DefaultViewModelFactories
                .getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
