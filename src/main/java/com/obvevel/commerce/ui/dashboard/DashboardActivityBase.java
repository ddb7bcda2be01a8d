/*
 * Base activity that connects the dashboard activity to Hilt. Its constructor registers a
 * DashboardContextListener, so injection runs once a context is available. generatedComponent
 * builds the ActivityComponentManager lazily on the first call. Default view model creation goes
 * through Hilt's activity factory, which wraps the superclass factory.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class DashboardActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * Must stay volatile for the double-checked lock in generatedComponent: without it another
    * thread could see a reference to a manager whose construction it cannot yet observe as
    * finished.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public DashboardActivityBase() {
      this.addOnContextAvailableListener(new DashboardContextListener(this));
   }

   @Override
   public final Object generatedComponent() {
      // lazily creates the component manager using double-checked locking
      if (this.componentManager == null) {
         synchronized (this.componentLock) {
            if (this.componentManager == null) {
               this.componentManager = new dagger.hilt.android.internal.managers.ActivityComponentManager(this);
            }
         }
      }
      return this.componentManager.generatedComponent();
   }

   @Override
   public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      return dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
