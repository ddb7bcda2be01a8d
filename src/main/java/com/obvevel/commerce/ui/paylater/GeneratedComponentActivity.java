/*
 * Base activity that supplies a Hilt activity component. Its constructor registers a
 * context-available listener, which asks generatedComponent for the component and injects the
 * subclass, so injection happens when the activity is created. It also routes the default
 * ViewModel factory through Hilt.
 */
package com.obvevel.commerce.ui.paylater;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;

public abstract class GeneratedComponentActivity extends SvBaseActivity implements GeneratedComponentManager<Object> {

    // Lazily created Hilt component manager
    public volatile ActivityComponentManager componentManager;
    public final Object componentLock = new Object();
    public boolean injected = false;

    public GeneratedComponentActivity() {
        // Registered in the constructor so that it is in place before onCreate dispatches context
        // availability.
        addOnContextAvailableListener(new ActivateActivityContextListener(this));
    }

    // Returns the activity's Hilt component, creating its manager on first use
    @Override
    public final Object generatedComponent() {
        // Double-checked locking: the volatile field makes a manager built by one thread visible
        // to others, and the second check inside the lock stops two threads from each creating
        // one.
        if (componentManager == null) {
            synchronized (componentLock) {
                if (componentManager == null) {
                    componentManager = new ActivityComponentManager(this);
                }
            }
        }
        return componentManager.generatedComponent();
    }

    // Lets Hilt provide the activity's ViewModels
    @Override
    public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform default factory, which Hilt uses for ViewModels it does not provide.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
