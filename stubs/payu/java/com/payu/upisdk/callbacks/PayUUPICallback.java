// Stand-in for the PayU UPI SDK's com.payu.upisdk.callbacks.PayUUPICallback (not served in the
// form the tree calls): the merchant's callback; each event does nothing unless overridden.
package com.payu.upisdk.callbacks;

import com.payu.upisdk.PaymentOption;

public class PayUUPICallback {
    public void isPaymentOptionAvailable(boolean isAvailable, PaymentOption paymentOption) {
    }

    public void isPaymentOptionAvailable(boolean isAvailable, String paymentOption) {
    }

    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onPaymentTerminate() {
    }

    public void onUpiErrorReceived(int code, String errorMessage) {
    }

    public void onBackApprove() {
    }

    public void onBackDismiss() {
    }
}
