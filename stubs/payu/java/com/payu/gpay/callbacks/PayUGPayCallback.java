// Stand-in for the PayU Google Pay callback com.payu.gpay.callbacks.PayUGPayCallback (not served
// in the form the tree calls): the merchant's callback; each event does nothing unless overridden.
package com.payu.gpay.callbacks;

public class PayUGPayCallback {
    public void onPaymentSuccess(String payuResponse, String merchantResponse) {
    }

    public void onPaymentFailure(String payuResponse, String merchantResponse) {
    }

    public void onGpayErrorReceived(int code, String errorMessage) {
    }
}
