/*
 * Runs the widget product list activity's one-time setup once its context is available. The
 * injected flag is set first, so later context events skip it. The generated component, cast to
 * ProductListCallback, then receives the owner as WidgetLevelAllProductListActivity through
 * onProductListChanged. Either cast throws ClassCastException if the component or owner is of
 * another type.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class WidgetContextListener implements OnContextAvailableListener {
   public final WidgetActivityBase owner;

   public WidgetContextListener(WidgetActivityBase owner) {
      this.owner = owner;
   }

   @Override
   public final void onContextAvailable(Context context) {
      if (!this.owner.injected) {
         this.owner.injected = true;
         ProductListCallback callback = (ProductListCallback)this.owner.generatedComponent();
         WidgetLevelAllProductListActivity activity = (WidgetLevelAllProductListActivity)this.owner;
         callback.onProductListChanged(activity);
      }

   }
}
