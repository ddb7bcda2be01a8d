/*
 * Callback that is handed the PaymentSucessFragment instance.
 */
package com.obvevel.commerce.ui.payment.fragment;

public interface PaymentSuccessListener {
    void onPaymentSuccess(PaymentSucessFragment fragment);
}
