/*
 * Base activity that sets up Hilt injection for the product listing activity: the constructor
 * registers a NewProductListingContextListener that injects once the context is available,
 * generatedComponent lazily creates the ActivityComponentManager under a lock, and the default
 * ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.obvevel.commerce.ui.plp;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

/**
 * A Hilt base Activity.
 */
public abstract class NewProductListingBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile so the double-checked locking in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  /**
   * Constructs the base Hilt Activity.
   */
  public NewProductListingBaseActivity() {
    addOnContextAvailableListener(new NewProductListingContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The outer check skips locking once the manager exists; the inner one keeps two threads that
    // both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
