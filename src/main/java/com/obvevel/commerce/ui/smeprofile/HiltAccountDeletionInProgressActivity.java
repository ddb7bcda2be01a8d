package com.obvevel.commerce.ui.smeprofile;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

/**
 * Hilt base class extended by
 * {@link com.obvevel.commerce.ui.smeprofile.AccountDeletionInProgressActivity}; it holds the
 * component manager and requests injection once a context is available.
 */
public abstract class HiltAccountDeletionInProgressActivity extends BaseFragmentActivity implements
    dagger.hilt.internal.GeneratedComponentManager<Object> {
  /**
   * Volatile, so the unlocked null check in generatedComponent sees a fully constructed manager.
   */
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  public boolean injected = false;

  public HiltAccountDeletionInProgressActivity() {
    // The listener fires during ComponentActivity's onCreate, so injection is done once
    // super.onCreate returns.
    addOnContextAvailableListener(new AccountDeletionInProgressContextListener(this));
  }

  /**
   * Lazily creates the component manager and returns its component.
   */
  @Override
  public final Object generatedComponent() {
    // Double-checked locking creates at most one manager per activity, even if called from two
    // threads at once.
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
