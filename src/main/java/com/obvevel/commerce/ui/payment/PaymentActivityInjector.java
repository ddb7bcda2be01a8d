/*
 * Declares one method that injects dependencies into a given PaymentActivity.
 */
package com.obvevel.commerce.ui.payment;

public interface PaymentActivityInjector {
    void inject(PaymentActivity paymentActivity);
}
