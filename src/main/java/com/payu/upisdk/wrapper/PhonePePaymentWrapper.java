/*
 * Bridges the UPI SDK to an optional PhonePe module that is loaded and called only through
 * reflection. checkAvailability builds a fresh module instance and asks it whether payment is
 * available. makePayment reuses an instance or builds one, records the activity, config, analytics
 * and TransactionStatusHelper, and then starts the payment. The module reports back by invoking
 * callbackHandler, which logs each event with trackTransaction, forwards it to the PayUUPICallback
 * taken from UpiSdkSingleton, and keeps the singleton's installedOptions in step with
 * availability.
 */
package com.payu.upisdk.wrapper;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.upisdk.PaymentOption;
import com.payu.upisdk.Upi;
import com.payu.upisdk.UpiSdkSingleton;
import com.payu.upisdk.bean.UpiConfig;
import com.payu.upisdk.callbacks.PayUUPICallback;
import com.payu.upisdk.util.TransactionStatusHelper;
import com.payu.upisdk.util.UpiUtils;

import java.lang.ref.WeakReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Objects;

public final class PhonePePaymentWrapper extends PaymentWrapper {
    public BaseAnalytics analytics;
    public WeakReference<Activity> activityRef;
    public UpiConfig config;
    public Object wrapper;
    public TransactionStatusHelper transactionHelper;
    /**
     * Created once per wrapper; every module instance built by loadWrapper gets this same handler.
     */
    public final PhonePeCallbackHandler callbackHandler = new PhonePeCallbackHandler();

    /**
     * Logging needs activityRef, which only makePayment sets, and an activity that is neither
     * finishing nor destroyed. If the activity has been collected, get() returns null and the
     * resulting NullPointerException lands in the catch, so the event is skipped. A null wrapper
     * argument throws before the try.
     */
    public static void trackTransaction(PhonePePaymentWrapper phonePePWrapper, String msg) {
        Objects.requireNonNull(phonePePWrapper);
        try {
            if (phonePePWrapper.activityRef != null && !phonePePWrapper.activityRef.get().isFinishing() && !phonePePWrapper.activityRef.get().isDestroyed()) {
                phonePePWrapper.analytics.log(TransactionStatusHelper.buildAnalyticsEvent(phonePePWrapper.activityRef.get().getApplicationContext(), "trxn_status_upi_sdk",
                        msg, phonePePWrapper.transactionHelper.getPostDataParam(phonePePWrapper.config.getPayuPostData(), "key"),
                        phonePePWrapper.transactionHelper.getPostDataParam(phonePePWrapper.config.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            synchronized (UpiUtils.class) {
            }
        }
    }

    @Override
    public final void checkAvailability(Context context, String payuPostData, String deviceId, String env) throws Exception {
        // The inherited callback is replaced only when the singleton holds one.
        PayUUPICallback upiSdkCallback = UpiSdkSingleton.SINGLETON.upiCallback;
        if (upiSdkCallback != null) {
            this.callback = upiSdkCallback;
        }
        try {
            // Each check builds a new module instance, replacing the one held in wrapper.
            loadWrapper();
            synchronized (UpiUtils.class) {
            }
            Class<?> wrapperClass = wrapper.getClass();
            // The method is found by name and exact parameter types. Lookup failures and
            // exceptions from inside the module are caught and rethrown wrapped, keeping the
            // original as the cause.
            wrapperClass
                    .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class)
                    .invoke(wrapper, context, payuPostData, deviceId, env);
        } catch (Exception e) {
            String.valueOf(e.getCause());
            synchronized (UpiUtils.class) {
            }
            throw new Exception(e);
        }
    }

    // Instantiates the PhonePe module reflectively so it stays an optional dependency
    public final void loadWrapper() throws Exception {
        try {
            // Throws ClassNotFoundException, rethrown wrapped, when the PhonePe module is absent.
            Class<?> mlass = PhonePePaymentWrapper.class.getClassLoader().loadClass("com.payu.phonepe.PhonePeWrapper");
            // Requires a constructor that takes a single InvocationHandler, and setAccessible
            // allows it to be non-public. wrapper changes only after the constructor succeeds.
            Constructor<?> c = mlass.getDeclaredConstructor(InvocationHandler.class);
            c.setAccessible(true);
            wrapper = c.newInstance(callbackHandler);
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            synchronized (UpiUtils.class) {
            }
            throw new Exception(e);
        }
    }

    public final void makePayment(Activity activity, UpiConfig upiConfig) throws Exception {
        try {
            PayUUPICallback upiSdkCallback = UpiSdkSingleton.SINGLETON.upiCallback;
            if (upiSdkCallback != null) {
                this.callback = upiSdkCallback;
            }
            // Reuses the instance from an earlier checkAvailability when one is present.
            if (wrapper == null) {
                loadWrapper();
            }
            // The weak reference lets the activity be collected. These four fields must be set
            // before the module calls back, because trackTransaction reads all of them.
            activityRef = new WeakReference<>(activity);
            transactionHelper = new TransactionStatusHelper();
            config = upiConfig;
            analytics = UpiUtils.getAnalytics(activity.getApplicationContext());
            String.valueOf(upiConfig.getPayuPostData());
            synchronized (UpiUtils.class) {
            }

            // Stores Upi.cbVersion and a fixed SDK version string under the PhonePe class name.
            transactionHelper.storeVersion("com.payu.phonepe.PhonePe", Upi.cbVersion, "cb_version_name");
            transactionHelper.storeVersion("com.payu.phonepe.PhonePe", "1.6.21", "upi_sdk_version");
            Class<?> wrapperClass = wrapper.getClass();
            Class<?> activityClass = Activity.class;
            Class<?> stringClass = String.class;
            Class<?> booleanClass = Boolean.class;
            Class<?> viewClass = View.class;
            // The lookup uses Boolean.class, so the module's makePayment must declare a boxed
            // Boolean parameter; a primitive boolean would not match. No analytics event is logged
            // here, so logging starts with the module's callbacks.
            wrapperClass
                    .getMethod("makePayment", activityClass, stringClass, booleanClass, viewClass)
                    .invoke(wrapper, activity, upiConfig.getPayuPostData(), upiConfig.isPhonePeUserCacheEnabled(), upiConfig.getProgressDialogCustomView());
        } catch (Exception e2) {
            String.valueOf(e2.getMessage());
            synchronized (UpiUtils.class) {
            }
            throw new Exception(e2);
        }
    }

    // PhonePe Callback Handler
    public final class PhonePeCallbackHandler implements InvocationHandler {
        /**
         * Dispatches each proxied call by method name, ignoring case. Unmatched names are ignored,
         * and null is returned for every call.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                trackTransaction(PhonePePaymentWrapper.this, "success_transaction_upi_sdk_phonepe");
                if (callback != null) {
                    // args[1] is turned into text by concatenation, so a null arrives as the
                    // string "null".
                    callback.onPaymentSuccess(android.support.v4.media.b.e(new StringBuilder(), args[0], ""), "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                trackTransaction(PhonePePaymentWrapper.this, "failure_transaction_upi_sdk_phonepe");
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    callback.onPaymentFailure(android.support.v4.media.b.e(new StringBuilder(), args[0], ""), "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                trackTransaction(PhonePePaymentWrapper.this, "onPaymentOptionInitialisationSuccess");
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    // Both initialisation branches pass the PHONEPE constant. installedOptions is
                    // updated after the callback, even when no callback is set.
                    callback.isPaymentOptionAvailable(true, PaymentOption.PHONEPE);
                }
                UpiSdkSingleton.SINGLETON.installedOptions.add(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                trackTransaction(PhonePePaymentWrapper.this, "onPaymentOptionInitialisationFailure");
                String.valueOf(callback);
                synchronized (UpiUtils.class) {
                }
                String.valueOf(args[0]);
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.PHONEPE);
                }
                UpiSdkSingleton.SINGLETON.installedOptions.remove(PaymentOption.PHONEPE.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                trackTransaction(PhonePePaymentWrapper.this, "onBackApprove");
                if (callback != null) {
                    callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                trackTransaction(PhonePePaymentWrapper.this, "onBackDismiss");
                if (callback != null) {
                    callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                trackTransaction(PhonePePaymentWrapper.this, "onPaymentTerminate");
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }
            return null;
        }
    }

}
