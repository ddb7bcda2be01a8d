/*
 * Checks for Samsung Pay and reports on it through an optional module loaded by reflection.
 * checkAvailability builds a new module instance around callbackHandler and calls its availability
 * check. Any failure, including a missing module, is reported to the callback as unavailable
 * rather than thrown. The module answers through callbackHandler, which forwards success and
 * failure and, when initialisation succeeds, makes this wrapper the singleton's activeWrapper.
 */
package com.payu.upisdk.wrapper;

import android.content.Context;

import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.UpiUtils;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;

public final class SamsungPayPaymentWrapper extends PaymentWrapper {
    public Object wrapper;
    public final SamsungPayCallbackHandler callbackHandler = new SamsungPayCallbackHandler();

    @Override
    public final void checkAvailability(Context context, String payuPostData, String deviceId, String env) {
        PayUUPICallback payUUPICallback = UpiSdkSingleton.SINGLETON.upiCallback;
        if (payUUPICallback != null) {
            this.callback = payUUPICallback;
        }
        try {
            Class<?> wrapperclass = SamsungPayPaymentWrapper.class.getClassLoader().loadClass("com.payu.samsungpay.SamsungWrapper");
            Constructor<?> wrapperConstructor = wrapperclass.getDeclaredConstructor(InvocationHandler.class);
            wrapperConstructor.setAccessible(true);
            wrapper = wrapperConstructor.newInstance(callbackHandler);
            // The lookup takes three Strings followed by a Context, in a different order from this
            // method's own parameters. The module method must match that order exactly.
            wrapper.getClass().getMethod("checkSamsungPayAvailability", String.class, String.class, String.class, Context.class).invoke(wrapper, payuPostData, deviceId, env, context);
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            synchronized (UpiUtils.class) {
            }
            // Without a callback the failure is dropped, and installedOptions is left as it was.
            if (callback != null) {
                callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
            }
        }
    }

    // Samsung Pay Callback Handler
    public final class SamsungPayCallbackHandler implements InvocationHandler {
        /**
         * Dispatches by method name, ignoring case. Other names do nothing, and no analytics
         * events are logged here.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onSamsungPaySuccess")) {
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    // Only the first argument is passed on, as text; the second callback argument
                    // is null in both result branches.
                    callback.onPaymentSuccess("" + args[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayFailure")) {
                if (callback != null) {
                    callback.onPaymentFailure("" + args[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationSuccess")) {
                synchronized (UpiUtils.class) {
                }
                // The name is added to installedOptions only when a callback exists, while
                // activeWrapper is set regardless.
                if (callback != null) {
                    UpiSdkSingleton.SINGLETON.installedOptions.add(PaymentOption.SAMSUNGPAY.getPaymentName());
                }
                UpiSdkSingleton.SINGLETON.activeWrapper = SamsungPayPaymentWrapper.this;
                if (callback != null) {
                    callback.isPaymentOptionAvailable(true, PaymentOption.SAMSUNGPAY);
                }
            } else if (method.getName().equalsIgnoreCase("onSamsungPayInitialisationFailure")) {
                String.valueOf(args[0]);
                String.valueOf(args[1]);
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.SAMSUNGPAY);
                }
                // Failure removes the name whether or not a callback is set.
                UpiSdkSingleton.SINGLETON.installedOptions.remove(PaymentOption.SAMSUNGPAY.getPaymentName());
            }
            return null;
        }
    }

}
