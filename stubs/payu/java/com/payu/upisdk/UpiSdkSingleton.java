// Stand-in for the PayU UPI SDK's com.payu.upisdk.UpiSdkSingleton (not served): the merchant's
// callback, the UPI apps found installed and the wrapper in use.
package com.payu.upisdk;

import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.wrapper.PaymentWrapper;

import java.util.HashSet;
import java.util.Set;

public enum UpiSdkSingleton {
    SINGLETON;

    public PayUUPICallback upiCallback;

    public final Set<String> installedOptions = new HashSet<>();

    public PaymentWrapper activeWrapper;
}
