/*
 * Runs the one-time injection for an OrderPurchaseSearchBaseActivity when its context becomes
 * available. It casts the activity's component to OrderPurchaseSearchInjector and guards the call
 * with the activity's injected flag.
 */
package com.obvevel.commerce.ui.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrderPurchaseSearchContextListener implements OnContextAvailableListener {
  public final OrderPurchaseSearchBaseActivity activity;

  public OrderPurchaseSearchContextListener(OrderPurchaseSearchBaseActivity activity) {
    this.activity = activity;
  }

  // Injects the activity's members once, as soon as a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    OrderPurchaseSearchBaseActivity baseActivity = this.activity;
    if (!baseActivity.injected) {
      baseActivity.injected = true;
      OrderPurchaseSearchInjector injector = (OrderPurchaseSearchInjector) baseActivity.generatedComponent();
      // This cast throws ClassCastException unless the activity is an OrderPurchaseSearchActivity.
      // inject itself takes no argument.
      OrderPurchaseSearchActivity searchActivity = (OrderPurchaseSearchActivity) baseActivity;
      injector.inject();
    }
  }
}
