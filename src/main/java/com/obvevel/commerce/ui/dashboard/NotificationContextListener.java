/*
 * Performs the notification activity's one-time injection when its context becomes available. The
 * owner's injected flag is set before the work, so any later context event skips it. The generated
 * component is cast to ComponentInjector and its no-argument inject is called.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class NotificationContextListener implements OnContextAvailableListener {
   public final NotificationActivityBase owner;

   public NotificationContextListener(NotificationActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      if (!this.owner.injected) {
         this.owner.injected = true;
         ComponentInjector injector = (ComponentInjector)this.owner.generatedComponent();
         NotificationActivity activity = (NotificationActivity)this.owner;
         injector.inject();
      }

   }
}
