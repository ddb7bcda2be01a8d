/*
 * Callback that is handed the PaymentFragment instance.
 */
package com.obvevel.commerce.ui.payment.fragment;

public interface PaymentFragmentListener {
    void onPaymentFragment(PaymentFragment fragment);

}
