/*
 * Hilt base activity for adding set variants. Its constructor registers a listener that injects
 * members once the context is available, and generatedComponent supplies the activity component
 * that the listener casts to an injector. View models come from a factory wrapped by Hilt.
 */
package com.obvevel.commerce.ui.catalogRevamped.set_variant;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class AddSetVariantActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Volatile so that the double-checked creation publishes a fully built manager to other
     * threads.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * Set by AddSetVariantContextListener so that injection runs only once.
     */
    public boolean injected = false;

    public AddSetVariantActivityBase() {
        addOnContextAvailableListener(new AddSetVariantContextListener(this));
    }

    // Creates the component manager lazily with double-checked locking.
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
