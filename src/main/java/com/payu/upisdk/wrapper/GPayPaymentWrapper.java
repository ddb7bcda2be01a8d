/*
 * Connects the UPI SDK to an optional GPay module that is found and built only by reflection, so
 * nothing here links to it at compile time. checkAvailability and makePayment each take the
 * current PayUUPICallback from UpiSdkSingleton and then call the module's methods by name. The
 * module answers by invoking callbackHandler, which matches the method name, logs an analytics
 * event through trackTransaction and forwards the result to the callback. trackTransaction reads
 * the activity, config, analytics and helper that makePayment stores, so events that arrive before
 * the first makePayment are not logged. Availability results also add the GPay name to the
 * singleton's installedOptions or remove it.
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

public final class GPayPaymentWrapper extends PaymentWrapper {
    public BaseAnalytics analytics;
    public WeakReference<Activity> activityRef;
    public UpiConfig config;
    public Object wrapper;
    public TransactionStatusHelper transactionHelper;
    /**
     * One handler per wrapper instance. Every module instance built by loadWrapper receives this
     * same object, so callbacks from any of them reach this wrapper's callback.
     */
    public final GPayCallbackHandler callbackHandler = new GPayCallbackHandler();

    @Override
    public final void checkAvailability(Context context, String payuPostData, String deviceId, String env) throws Exception {
        // The callback inherited from PaymentWrapper is replaced only when the singleton holds
        // one; otherwise the earlier callback stays.
        PayUUPICallback upiSdkCallback = UpiSdkSingleton.SINGLETON.upiCallback;
        if (upiSdkCallback != null) {
            this.callback = upiSdkCallback;
        }
        try {
            // Every availability check builds a new module instance, replacing any instance
            // already held in wrapper.
            loadWrapper();
            synchronized (UpiUtils.class) {
            }
            Class<?> wrapperClass = wrapper.getClass();
            // The method is looked up by name and exact parameter types. A missing method
            // (NoSuchMethodException) or an error thrown inside the module (arriving as
            // InvocationTargetException) is caught below and rethrown wrapped, with the original
            // as its cause.
            wrapperClass
                    .getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class)
                    .invoke(wrapper, context, payuPostData, deviceId, env);
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            synchronized (UpiUtils.class) {
            }
            throw new Exception(e);
        }
    }

    // Instantiates the GPay module reflectively so it stays an optional dependency
    public final void loadWrapper() throws Exception {
        try {
            // Throws ClassNotFoundException when the GPay module is not on the classpath; the
            // catch rethrows it wrapped.
            Class<?> mlass = GPayPaymentWrapper.class.getClassLoader().loadClass("com.payu.gpay.GPayWrapper");
            // The module class must declare a constructor that takes a single InvocationHandler.
            // setAccessible lets that constructor be non-public.
            Constructor<?> c = mlass.getDeclaredConstructor(java.lang.reflect.InvocationHandler.class);
            c.setAccessible(true);
            // wrapper is assigned only after construction succeeds, so after a failure it keeps
            // its previous value, which is null if nothing was loaded before.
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
            // A module loaded by an earlier checkAvailability is reused; a new one is built here
            // only when none exists.
            if (wrapper == null) {
                loadWrapper();
            }
            // The activity is held weakly so this wrapper does not keep it alive, and
            // trackTransaction checks the referent before using it. The fields set here must be in
            // place before the module calls back.
            activityRef = new WeakReference<>(activity);
            transactionHelper = new TransactionStatusHelper();
            config = upiConfig;
            analytics = UpiUtils.getAnalytics(activity.getApplicationContext());
            String.valueOf(upiConfig.getPayuPostData());
            synchronized (UpiUtils.class) {
            }

            // Both entries are stored under the GPay class name, one holding Upi.cbVersion and one
            // holding a fixed SDK version string.
            transactionHelper.storeVersion("com.payu.gpay.GPay", Upi.cbVersion, "cb_version_name");
            transactionHelper.storeVersion("com.payu.gpay.GPay", "1.6.21", "upi_sdk_version");
            Class<?> wrapperClass = wrapper.getClass();
            Class<?> activityClass = Activity.class;
            Class<?> stringClass = String.class;
            Class<?> viewClass = View.class;
            wrapperClass
                    .getMethod("makePayment", activityClass, stringClass, viewClass)
                    .invoke(wrapper, activity, upiConfig.getPayuPostData(), upiConfig.getProgressDialogCustomView());
            // The event is logged only while the activity is alive. The key and txnId are read
            // from the post data by getPostDataParam.
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                analytics.log(TransactionStatusHelper.buildAnalyticsEvent(activity.getApplicationContext(),
                        "trxn_status_upi_sdk",
                        "gpaywrapper_makePayment",
                        transactionHelper.getPostDataParam(upiConfig.getPayuPostData(), "key"),
                        transactionHelper.getPostDataParam(upiConfig.getPayuPostData(), "txnId")));
            }
        } catch (Exception e2) {
            String.valueOf(e2.getMessage());
            synchronized (UpiUtils.class) {
            }
            throw new Exception(e2);
        }
    }

    /**
     * requireNonNull sits outside the try, so a null wrapper throws NullPointerException to the
     * caller. Anything that fails inside the try is caught and the event is skipped. Logging needs
     * activityRef from makePayment, a referent that has not been collected, and an activity that
     * is neither finishing nor destroyed.
     */
    public static void trackTransaction(GPayPaymentWrapper gPayWrapper, String msg) {
        Objects.requireNonNull(gPayWrapper);
        try {
            if (gPayWrapper.activityRef != null && gPayWrapper.activityRef.get() != null && !gPayWrapper.activityRef.get().isFinishing() && !gPayWrapper.activityRef.get().isDestroyed()) {
                gPayWrapper.analytics.log(TransactionStatusHelper.buildAnalyticsEvent(gPayWrapper.activityRef.get().getApplicationContext(),
                        "trxn_status_upi_sdk",
                        msg,
                        gPayWrapper.transactionHelper.getPostDataParam(gPayWrapper.config.getPayuPostData(), "key"),
                        gPayWrapper.transactionHelper.getPostDataParam(gPayWrapper.config.getPayuPostData(), "txnId")));
            }
        } catch (Exception e) {
            String.valueOf(e.getMessage());
            synchronized (UpiUtils.class) {
            }
        }
    }

    // GPay Callback Handler
    public final class GPayCallbackHandler implements InvocationHandler {
        /**
         * Receives every method the module calls on this handler and dispatches by name, ignoring
         * case. Names not listed here fall through and do nothing.
         */
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                trackTransaction(GPayPaymentWrapper.this, "success_transaction_upi_sdk_gpay");
                if (callback != null) {
                    // The second argument is turned into text by concatenation, so a null becomes
                    // the string "null".
                    callback.onPaymentSuccess(android.support.v4.media.b.e(new StringBuilder(), args[0], ""), "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentFailure")) {
                trackTransaction(GPayPaymentWrapper.this, "failure_transaction_upi_sdk_gpay");
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    callback.onPaymentFailure(android.support.v4.media.b.e(new StringBuilder(), args[0], ""), "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationSuccess")) {
                synchronized (UpiUtils.class) {
                }
                trackTransaction(GPayPaymentWrapper.this, "onPaymentInitialisationSuccess");
                if (callback != null) {
                    // Success passes the PaymentOption constant, while the failure branch below
                    // passes its payment name string, so two forms of isPaymentOptionAvailable are
                    // used.
                    callback.isPaymentOptionAvailable(true, PaymentOption.TEZ);
                }
                // installedOptions is updated even when no callback is set; the failure branch
                // removes the same name.
                UpiSdkSingleton.SINGLETON.installedOptions.add(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onPaymentInitialisationFailure")) {
                trackTransaction(GPayPaymentWrapper.this, "onPaymentInitialisationFailure");
                String.valueOf(callback);
                synchronized (UpiUtils.class) {
                }
                String.valueOf(args[0]);
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    callback.isPaymentOptionAvailable(false, PaymentOption.TEZ.getPaymentName());
                }
                UpiSdkSingleton.SINGLETON.installedOptions.remove(PaymentOption.TEZ.getPaymentName());
            } else if (method.getName().equalsIgnoreCase("onGpayErrorReceived")) {
                trackTransaction(GPayPaymentWrapper.this, "onGpayErrorReceived");
                String.valueOf(callback);
                synchronized (UpiUtils.class) {
                }
                String.valueOf(args[0]);
                synchronized (UpiUtils.class) {
                }
                if (callback != null) {
                    // args[0] is cast to Integer for onUpiErrorReceived, so the module must send
                    // an Integer in that position; args[1] is turned into a string.
                    callback.onUpiErrorReceived((Integer) args[0], "" + args[1]);
                }
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                trackTransaction(GPayPaymentWrapper.this, "onBackApprove");
                if (callback != null) {
                    callback.onBackApprove();
                }
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                trackTransaction(GPayPaymentWrapper.this, "onBackDismiss");
                if (callback != null) {
                    callback.onBackDismiss();
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                trackTransaction(GPayPaymentWrapper.this, "onPaymentTerminate");
                if (callback != null) {
                    callback.onPaymentTerminate();
                }
            }
            // null is returned for every call. A proxied method with a primitive return type would
            // then raise NullPointerException, so the module's callbacks must return void or an
            // object type.
            return null;
        }
    }

}
