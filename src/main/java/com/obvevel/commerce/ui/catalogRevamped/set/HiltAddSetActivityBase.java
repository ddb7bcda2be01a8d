/*
 * Base for the add-set activity. Its constructor registers ContextAvailableListener so injection
 * runs when a context becomes available. It lazily creates one ActivityComponentManager shared by
 * all callers and routes default ViewModel creation through Hilt's activity factory, which wraps
 * the superclass factory.
 */
package com.obvevel.commerce.ui.catalogRevamped.set;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class HiltAddSetActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
    public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;
    public HiltAddSetActivityBase() {
        super();
        addOnContextAvailableListener(new ContextAvailableListener(this));}
@Override
public final Object generatedComponent() {
        // Double-checked locking: the volatile field lets the unlocked check skip the lock once
        // the manager is set, and the second check under componentLock stops two threads from each
        // creating one.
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
        return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
}

}
