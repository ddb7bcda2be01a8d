// Stand-in for the PayU SDK class com.payu.base.models.BaseApiLayer (not served): the checkout's
// link to the payment gateway's API. The gateway is not rebuilt: this layer holds the payment
// request and configuration, and its fetches find nothing to offer.
package com.payu.base.models;

import android.content.Context;

import com.payu.checkoutpro.models.PayUCheckoutProConfig;

public abstract class BaseApiLayer {
    private PayUPaymentParams payUPaymentParams;
    private PayUCheckoutProConfig payUCheckoutProConfig;
    private Context context;
    private boolean checkoutAPICompleted;
    private boolean configAPICompleted;

    public PayUPaymentParams getPayUPaymentParams() {
        return payUPaymentParams;
    }

    public void setPayUPaymentParams(PayUPaymentParams payUPaymentParams) {
        this.payUPaymentParams = payUPaymentParams;
    }

    public PayUCheckoutProConfig getPayUCheckoutProConfig() {
        return payUCheckoutProConfig;
    }

    public void setPayUCheckoutProConfig(PayUCheckoutProConfig payUCheckoutProConfig) {
        this.payUCheckoutProConfig = payUCheckoutProConfig;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    public boolean getCheckoutAPICompleted() {
        return checkoutAPICompleted;
    }

    public void setCheckoutAPICompleted(boolean checkoutAPICompleted) {
        this.checkoutAPICompleted = checkoutAPICompleted;
    }

    public boolean getConfigAPICompleted() {
        return configAPICompleted;
    }

    public void setConfigAPICompleted(boolean configAPICompleted) {
        this.configAPICompleted = configAPICompleted;
    }

    public abstract void fetchConfig();

    public abstract void fetchPaymentOptions(Object listener);

    public abstract void fetchOfferDetails(Object listener);
}
