/*
 * Hilt injection base for the favourite-category activity. It lazily creates one
 * ActivityComponentManager per instance and registers an InjectionContextListener at construction,
 * so injection runs once a context exists. Default ViewModel creation is routed through Hilt's
 * activity factory.
 */
package com.obvevel.commerce.ui.favouritecategory.screen;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class FavouriteCategoryBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public FavouriteCategoryBaseActivity() {
    addOnContextAvailableListener(new InjectionContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking on componentLock, together with the volatile field, makes concurrent
    // first calls create only one manager.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this,
            super.getDefaultViewModelProviderFactory());
  }
}
