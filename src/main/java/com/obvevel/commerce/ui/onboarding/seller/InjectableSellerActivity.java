/*
 * An AppCompatActivity base that sets up Hilt injection through a SellerActivityContextListener
 * registered in its constructor. generatedComponent creates the component manager lazily, once per
 * instance. The ViewModel factory is wrapped by Hilt's activity factory.
 */
package com.obvevel.commerce.ui.onboarding.seller;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

public abstract class InjectableSellerActivity extends AppCompatActivity implements
    dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile, so the double-checked creation in generatedComponent publishes a fully built manager
   * to other threads.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;
  public final Object componentLock = new Object();
  /**
   * Set by SellerActivityContextListener so that injection runs at most once.
   */
  public boolean injected = false;

  public InjectableSellerActivity() {
    super();
    addOnContextAvailableListener(new SellerActivityContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // The lock is taken only while the manager is null; the inner check stops a second manager
    // from being created.
    if (hiltManager == null) {
      synchronized (componentLock) {
        if (hiltManager == null) {
          hiltManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
        }
      }
    }
    return hiltManager.generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hilt's activity factory wraps the superclass factory and keeps it as the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
