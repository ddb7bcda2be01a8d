/*
 * Base activity that connects the widget product list activity to Hilt. The constructor registers
 * a WidgetContextListener, so setup runs once a context is available. generatedComponent lazily
 * creates the ActivityComponentManager under a lock. View model creation goes through Hilt's
 * activity factory, built over the SvBaseActivity default factory.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.SvBaseActivity;

public abstract class WidgetActivityBase extends SvBaseActivity implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * volatile lets the unlocked first check in generatedComponent safely see a manager that
    * another thread finished creating.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public WidgetActivityBase() {
      this.addOnContextAvailableListener(new WidgetContextListener(this));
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
