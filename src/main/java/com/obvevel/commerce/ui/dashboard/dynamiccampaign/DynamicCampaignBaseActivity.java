/*
 * Base activity that owns the Hilt component for the campaign listing screen. The constructor
 * registers a ContextAvailableListener that injects once, and generatedComponent creates the
 * ActivityComponentManager on first use. The default ViewModel factory is wrapped so Hilt can
 * supply ViewModels.
 */
package com.obvevel.commerce.ui.dashboard.dynamiccampaign;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class DynamicCampaignBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Volatile so that the unlocked null check in generatedComponent sees a fully built manager
     * published by another thread.
     */
    public volatile ActivityComponentManager hiltManager;
    public final Object managerLock = new Object();
    /**
     * Set by ContextAvailableListener to stop injection from running twice.
     */
    public boolean injected = false;

    public DynamicCampaignBaseActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (this.hiltManager == null) {
            // Double-checked: the second check inside the lock stops two threads that both saw
            // null from each creating a manager.
            synchronized (this.managerLock) {
                if (this.hiltManager == null) {
                    this.hiltManager = new ActivityComponentManager(this);
                }
            }
        }
        return this.hiltManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's activity factory receives the superclass factory along with this activity.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
