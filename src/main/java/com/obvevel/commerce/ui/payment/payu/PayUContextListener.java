/*
 * Injects the payment activity's fields once, when its context becomes available, by casting the
 * activity's generated component to PayUInjector.
 */
package com.obvevel.commerce.ui.payment.payu;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class PayUContextListener implements OnContextAvailableListener {
  public final PayUBaseActivity activity;

  public PayUContextListener(PayUBaseActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onContextAvailable(Context context) {
    // The flag is set before inject runs, so a repeated callback for the same activity skips
    // injection.
    if (!activity.injected) {
      activity.injected = true;
      ((PayUInjector) activity.generatedComponent())
          // Ok cast as only the generated @AndroidEntryPoint class extends the base activity.
          .inject((PayUBizPaymentActivity) activity);
    }
  }
}
