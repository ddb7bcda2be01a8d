// Stand-in for com.payu.custombrowser.bean.CustomBrowserState (not served): the merchant's callback
// and the UPI apps found able to pay.
package com.payu.custombrowser.bean;

import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.util.PaymentOption;

import java.util.EnumSet;
import java.util.Set;

public enum CustomBrowserState {
    SINGLETON;

    private PayUCustomBrowserCallback payuCustomBrowserCallback;
    private final Set<PaymentOption> paymentOptions = EnumSet.noneOf(PaymentOption.class);

    public PayUCustomBrowserCallback getPayuCustomBrowserCallback() {
        return payuCustomBrowserCallback;
    }

    public void setPayuCustomBrowserCallback(PayUCustomBrowserCallback callback) {
        this.payuCustomBrowserCallback = callback;
    }

    public void setPaymentOption(PaymentOption paymentOption) {
        paymentOptions.add(paymentOption);
    }

    public void removePaymentOption(PaymentOption paymentOption) {
        if (paymentOption != null) {
            paymentOptions.remove(paymentOption);
        }
    }
}
