/*
 * Base activity that sets up Hilt for generic web screens. A ContextAvailableListener registered
 * in the constructor performs injection when the context becomes available. The component manager
 * is created lazily on first request, and view models come from Hilt's activity factory layered
 * over the default one.
 */
package com.obvevel.commerce.ui.web;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class BaseWebActivity extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    /**
     * ContextAvailableListener flips this to true before injecting, which keeps injection to a
     * single run.
     */
    public boolean injected = false;
    
    public BaseWebActivity() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public final java.lang.Object generatedComponent() {
        // The first null check avoids locking on later calls. The second check, under
        // componentLock, stops two threads that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }
    
    @java.lang.Override()
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's factory handles Hilt view models and delegates everything else to the factory
        // from the superclass.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
