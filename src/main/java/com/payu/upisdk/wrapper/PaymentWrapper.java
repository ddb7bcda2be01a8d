package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.callbacks.PayUUPICallback;

/**
 * Base of the UPI app wrappers: each checks whether its app can pay and reports to callback.
 */
public abstract class PaymentWrapper {
    public PayUUPICallback callback;

    public abstract void checkAvailability(Context context, String payuPostData, String deviceId, String env) throws Exception;
}
