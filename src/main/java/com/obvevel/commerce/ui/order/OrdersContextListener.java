/*
 * Injects an OrdersBaseActivity once its context is available. The component must implement
 * OrdersActivityInjector and the activity must be an OrdersActivity, or the casts fail.
 */
package com.obvevel.commerce.ui.order;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class OrdersContextListener implements OnContextAvailableListener {
  public final OrdersBaseActivity activity;

  public OrdersContextListener(OrdersBaseActivity activity) {
    this.activity = activity;
  }

  // Injects the activity's members once, as soon as a context is available.
  @Override
  public final void onContextAvailable(Context context) {
    OrdersBaseActivity baseActivity = this.activity;
    if (!baseActivity.injected) {
      // Setting the flag first means a repeated callback returns early, even if this injection
      // throws.
      baseActivity.injected = true;
      ((OrdersActivityInjector) baseActivity.generatedComponent()).injectOrdersActivity((OrdersActivity) baseActivity);
    }
  }
}
