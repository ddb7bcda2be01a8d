/*
 * Injection entry point that the activity's generated component is cast to.
 */
package com.obvevel.commerce.ui.payment.payu;

public interface PayUInjector {
  void inject(PayUBizPaymentActivity activity);
}
