/*
 * Base activity for seller onboarding that sets up Hilt injection. The constructor registers a
 * context listener, and that listener performs the injection once the context is available.
 * generatedComponent creates the ActivityComponentManager lazily, once per instance. The default
 * ViewModel factory is routed through Hilt's activity factory.
 */
package com.obvevel.commerce.ui.onboarding.seller;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class BaseSellerOnboardingActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * volatile, so any thread that sees a non-null manager in generatedComponent's double-checked
   * creation also sees it fully built.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager hiltManager;

  public final Object componentLock = new Object();

  /**
   * The context listener sets this flag before it injects, so injection runs at most once per
   * instance.
   */
  public boolean injected = false;

  public BaseSellerOnboardingActivity() {
    super();
    // The listener is registered in the constructor, so it is already in place when the context
    // becomes available.
    addOnContextAvailableListener(new BaseSellerOnboardingContextListener(this));
  }

  @Override
  public final Object generatedComponent() {
    // Double-checked locking: the lock is taken only while the manager is still null, and the
    // second check stops two threads from each creating one.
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
    // Wraps the superclass factory so that Hilt supplies injected ViewModels and the default
    // factory remains the delegate.
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(
        this, super.getDefaultViewModelProviderFactory());
  }
}
