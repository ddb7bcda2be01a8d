/*
 * Base activity that connects the notification activity to Hilt. The constructor registers a
 * NotificationContextListener, so injection runs as soon as a context is available.
 * generatedComponent creates the ActivityComponentManager on first use. View models come from
 * Hilt's activity factory, which wraps the superclass's default factory.
 */
package com.obvevel.commerce.ui.dashboard;

import androidx.lifecycle.ViewModelProvider;

import com.obvevel.commerce.base.activity.BaseFragmentActivity;

public abstract class NotificationActivityBase extends BaseFragmentActivity implements dagger.hilt.internal.GeneratedComponentManager {
   /**
    * volatile is what makes the double-checked lock sound: a thread reading it outside the lock
    * sees either null or a fully constructed manager.
    */
   public volatile dagger.hilt.android.internal.managers.ActivityComponentManager componentManager;
   public final Object componentLock = new Object();
   public boolean injected = false;

   public NotificationActivityBase() {
      this.addOnContextAvailableListener(new NotificationContextListener(this));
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
