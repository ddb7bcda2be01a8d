/*
 * Callback that is handed the PaymentFailureFragment instance.
 */
package com.obvevel.commerce.ui.payment.fragment;

public interface PaymentFailureListener {
    void onPaymentFailure(PaymentFailureFragment fragment);

}
