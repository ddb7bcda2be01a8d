package com.obvevel.commerce.ui.smeprofile;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

/**
 * Hilt base class extended by
 * {@link com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity}; it holds the
 * component manager and requests injection once a context is available.
 */
public abstract class HiltProfileReviewActivity extends SvBaseActivity implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltProfileReviewActivity() {
    // Unlike the other Hilt bases here, this one extends SvBaseActivity. The listener still fires
    // during ComponentActivity's onCreate.
    addOnContextAvailableListener(new ProfileReviewContextListener(this));
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates at most one manager per activity, even under concurrent
    // calls.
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
