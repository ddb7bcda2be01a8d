/*
 * Runs the dashboard activity's one-time setup when its context becomes available. The owner's
 * injected flag is set first, so later context events skip the work. The generated component, cast
 * to DashboardCallback, then receives the owner cast to DashboardActivity.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class DashboardContextListener implements OnContextAvailableListener {
   public final DashboardActivityBase owner;

   public DashboardContextListener(DashboardActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      if (!this.owner.injected) {
         this.owner.injected = true;
         ((DashboardCallback)this.owner.generatedComponent()).onDashboardEvent((DashboardActivity)this.owner);
      }

   }
}
