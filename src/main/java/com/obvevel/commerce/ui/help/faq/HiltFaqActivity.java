/*
 * Base of FaqActivity that owns its Hilt activity component and the injected flag read by
 * FaqActivityContextListener. The constructor registers that listener, and generatedComponent
 * creates the ActivityComponentManager on first call and reuses it after that. The default
 * ViewModel factory is wrapped with Hilt's activity factory.
 */
package com.obvevel.commerce.ui.help.faq;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

public abstract class HiltFaqActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that a thread seeing it non-null outside the lock also sees a fully built
     * manager.
     */
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public HiltFaqActivity() {
        addOnContextAvailableListener(new FaqActivityContextListener(this));
    }

    // Lazily creates the component manager with double-checked locking.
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
