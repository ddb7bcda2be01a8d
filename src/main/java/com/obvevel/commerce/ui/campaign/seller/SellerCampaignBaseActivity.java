/*
 * Wires the activity into Hilt: the constructor registers a context listener that requests
 * injection, and generatedComponent builds the ActivityComponentManager lazily under componentLock
 * with double-checked locking on the volatile field. The default ViewModel factory is wrapped by
 * Hilt's activity factory.
 */
package com.obvevel.commerce.ui.campaign.seller;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class SellerCampaignBaseActivity extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager<Object> {
  public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;

  public final Object componentLock = new Object();

  /**
   * Set by the context listener so that injection runs once.
   */
  public boolean injected = false;

  public SellerCampaignBaseActivity() {
    addOnContextAvailableListener(new SellerCampaignContextListener(this));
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
    return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
