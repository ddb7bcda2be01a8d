/*
 * Hilt base for the add-product activity: it owns the activity component and triggers injection.
 * The constructor registers a ContextAvailableListener, which injects once a context exists. The
 * view model factory is routed through Hilt.
 */
package com.obvevel.commerce.ui.catalogRevamped.unit;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class BaseAddProductActivity extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    /**
     * Created lazily on the first generatedComponent call. It is volatile so that the
     * double-checked lock there hands other threads a fully built manager.
     */
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public BaseAddProductActivity() {
        addOnContextAvailableListener(new ContextAvailableListener(this));
    }

    @Override
    public final Object generatedComponent() {
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the default factory so that view models are built through Hilt's activity factory.
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
