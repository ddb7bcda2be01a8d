/*
 * Connects the custom browser to an optional UPI SDK wrapper loaded by reflection. loadUpiWrapper
 * builds the wrapper with the CallbackHandler as its InvocationHandler, so the wrapper's events
 * arrive in invoke, keyed by method name. invoke logs analytics when config is set and forwards
 * each event to the merchant callback held in the inherited a_4 field.
 * checkPaymentOptionAvailability copies the callback from CustomBrowserState, loads the wrapper
 * and asks it whether a payment option exists, and it reports unavailability itself on any
 * failure.
 */
package com.payu.custombrowser.wrapper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import ch.qos.logback.core.pattern.UpiBridgeBase;

import com.payu.custombrowser.Bank;
import com.payu.custombrowser.PackageListDialogFragment;
import com.payu.custombrowser.PayUCustomBrowserCallback;
import com.payu.custombrowser.bean.CustomBrowserConfig;
import com.payu.custombrowser.bean.CustomBrowserResultData;
import com.payu.custombrowser.bean.CustomBrowserState;
import com.payu.custombrowser.util.CustomBrowserUtils;
import com.payu.custombrowser.util.DebugLog;
import com.payu.custombrowser.util.PaymentOption;
import com.payu.payuanalytics.analytics.factory.AnalyticsFactory;
import com.payu.payuanalytics.analytics.model.AnalyticsType;
import com.payu.payuanalytics.analytics.model.BaseAnalytics;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.util.Locale;
import java.util.Objects;

public final class PayUpiBridge extends UpiBridgeBase {
    /**
     * Used only by sendTransactionAnalytics and never assigned in this class.
     * checkPaymentOptionAvailability declares a local with the same name instead, so while this is
     * null every event logged through sendTransactionAnalytics is dropped inside its catch.
     */
    public BaseAnalytics analyticsLogger;
    /**
     * Passed as the context to sendTransactionAnalytics, which calls getApplicationContext on it.
     */
    public Activity activity;
    /**
     * The wrapper object, which stays null until loadUpiWrapper succeeds and is replaced by each
     * later successful load.
     */
    public Object bridge;
    /**
     * When null, invoke skips all analytics. When set, helper must also be set, because the post
     * data's "key" and "txnId" values are read through helper without a null check.
     */
    public CustomBrowserConfig config;
    public CustomBrowserUtils helper;
    /**
     * Created once per bridge and handed to every wrapper that loadUpiWrapper builds, so events
     * from any of them reach the same handler and the same a_4.
     */
    public CallbackHandler callbackHandler = new CallbackHandler();

    public PayUpiBridge() {
        super(null);
    }


    /**
     * Receives the UPI SDK callbacks and forwards them to the merchant callback.
     */
    private final class CallbackHandler implements InvocationHandler {
        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {

            // Names are matched case-insensitively. In this first chain each branch checks the
            // callback for null before using it.
            if (method.getName().equalsIgnoreCase("onPaymentOptionSuccess")) {
                // String concatenation turns a null argument into the text "null", so the callback
                // receives "null" rather than null.
                String sessionResponse = "" + args[0];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "success_transaction", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    // The one-argument success event passes null as the callback's second
                    // argument.
                    callback.onPaymentSuccess("" + args[0], null);
                }
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionFailure")) {
                String sessionResponse = "" + args[0];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "failure_transaction_onPaymentOptionFailure", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                Objects.toString((PayUCustomBrowserCallback) a_4);
                synchronized (DebugLog.class) {
                }
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    callback.onPaymentFailure("" + args[0], null);
                }

            } else if (method.getName().equalsIgnoreCase("onUpiErrorReceived")) {
                String sessionResponse = "" + args[0];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "failure_transaction_onUpiErrorReceived", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                Objects.toString((PayUCustomBrowserCallback) a_4);
                synchronized (DebugLog.class) {
                }
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    // args[0] must be an Integer, and any other type throws ClassCastException out
                    // of invoke back to the wrapper. args[1] becomes the error message.
                    callback.onCBErrorReceived((Integer) args[0], "" + args[1]);
                }

            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "_onPaymentOptionInitialisationSuccess", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                // This name also matches in the second chain below, so this branch records
                // PHONEPE in the state itself and returns before that chain runs.
                CustomBrowserResultData resultData = new CustomBrowserResultData();
                resultData.setPaymentOption(PaymentOption.PHONEPE);
                Objects.toString(resultData.getPaymentOption());
                synchronized (DebugLog.class) {
                }
                resultData.setPaymentOptionAvailable(true);
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    callback.isPaymentOptionAvailable(resultData);
                }
                CustomBrowserState.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
                return null;
            } else if (method.getName().equalsIgnoreCase("isPaymentOptionAvailable")) {
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "isPaymentOptionAvailable", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                synchronized (DebugLog.class) {
                }
                CustomBrowserResultData resultData = new CustomBrowserResultData();
                String sessionResponse = "" + args[1];
                sessionResponse.toString();
                Boolean res = (Boolean) args[0];
                synchronized (DebugLog.class) {
                }
                // The codes are compared exactly and case-sensitively. For example, "Tez" gives
                // TEZ, but "tez" matches nothing and leaves resultData's default option, which is
                // still written to CustomBrowserState below.
                if (args[1].toString().equals("PPINTENT"))
                    resultData.setPaymentOption(PaymentOption.PHONEPE);
                else if (args[1].toString().equals("SAMPAY"))
                    resultData.setPaymentOption(PaymentOption.SAMSUNGPAY);
                else if (args[1].toString().equals("Tez"))
                    resultData.setPaymentOption(PaymentOption.TEZ);
                // The code string also becomes the error message, so a "SAMPAY" report carries
                // "SAMPAY" in both the option mapping and errorMessage.
                resultData.setPaymentOptionAvailable((Boolean) args[0]);
                CustomBrowserState.SINGLETON.setPaymentOption(resultData.getPaymentOption());
                resultData.setErrorMessage("" + args[1]);
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    callback.isPaymentOptionAvailable(resultData);
                }
            }

            // The second chain runs whatever the first matched, except after
            // onPaymentOptionInitialisationSuccess. Its branches call the callback
            // without a null check, so a_4 must be set before the wrapper reports these events.
            if (method.getName().equalsIgnoreCase("onPaymentFailure")) {

                String sessionResponse = "" + args[0];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "failure_transaction_onPaymentFailure", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                PayUCustomBrowserCallback callback = (PayUCustomBrowserCallback) a_4;
                if (callback != null) {
                    // The two-argument form passes both values as strings, turning nulls into
                    // "null".
                    callback.onPaymentFailure(args[0] + "", args[1] + "");
                }
            }


            if (method.getName().equalsIgnoreCase("onPaymentSuccess")) {
                String sessionResponse = "" + args[0];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "success_transaction", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                ((PayUCustomBrowserCallback) a_4).onPaymentSuccess(args[0] + "", args[1] + "");
            } else if (method.getName().equalsIgnoreCase("onPaymentTerminate")) {
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "onPaymentTerminate", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                synchronized (DebugLog.class) {
                }
                ((PayUCustomBrowserCallback) a_4).onPaymentTerminate();
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationSuccess")) {
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "onPaymentOptionInitialisationSuccess", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                synchronized (DebugLog.class) {
                }
                CustomBrowserResultData resultData = new CustomBrowserResultData();
                resultData.setPaymentOption(PaymentOption.PHONEPE);
                resultData.setPaymentOptionAvailable(true);
                ((PayUCustomBrowserCallback) a_4).isPaymentOptionAvailable(resultData);
                CustomBrowserState.SINGLETON.setPaymentOption(PaymentOption.PHONEPE);
            } else if (method.getName().equalsIgnoreCase("onPaymentOptionInitialisationFailure")) {
                if (config != null) {
                    sendTransactionAnalytics(activity, "trxn_status", "onPaymentOptionInitialisationFailure", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                // The second argument holds the failure text, which decides which option is
                // dropped from the state.
                String sessionResponse = "" + args[1];
                sessionResponse.toString();
                synchronized (DebugLog.class) {
                }
                CustomBrowserResultData resultData = new CustomBrowserResultData();
                if (args[1] != null) {
                    // A non-String argument throws ClassCastException here.
                    String sessionResp = (String) args[1];
                    sessionResp.toLowerCase();
                    synchronized (DebugLog.class) {
                    }
                    // The text is lowercased and tested for substrings in the order tez, ppintent,
                    // sampay, so the first match wins. For example, "PPINTENT app missing"
                    // contains "ppintent" and removes PHONEPE. Text with no match, or a null
                    // argument, removes resultData's default option instead.
                    if (sessionResp.toLowerCase().contains("tez"))
                        resultData.setPaymentOption(PaymentOption.TEZ);
                    else if (sessionResp.toLowerCase(Locale.ROOT).contains("ppintent"))
                        resultData.setPaymentOption(PaymentOption.PHONEPE);
                    else if (sessionResp.toLowerCase().contains("sampay"))
                        resultData.setPaymentOption(PaymentOption.SAMSUNGPAY);

                }
                CustomBrowserState.SINGLETON.removePaymentOption(resultData.getPaymentOption());
                resultData.setPaymentOptionAvailable(false);
                resultData.setErrorMessage("" + args[1]);
                ((PayUCustomBrowserCallback) a_4).isPaymentOptionAvailable(resultData);
            } else if (method.getName().equalsIgnoreCase("onVpaEntered")) {
                synchronized (DebugLog.class) {
                }
                // A fresh PackageListDialogFragment goes to the callback so the entered address
                // can be checked through its verifyVpa, which builds its own PayUpiBridge.
                PackageListDialogFragment fragment = new PackageListDialogFragment();

                ((PayUCustomBrowserCallback) a_4).onVpaEntered("" + args[0], fragment);
            } else if (method.getName().equalsIgnoreCase("onBackApprove")) {
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "user_input", "back_button_ok", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                ((PayUCustomBrowserCallback) a_4).onBackApprove();
            } else if (method.getName().equalsIgnoreCase("onBackDismiss")) {
                synchronized (DebugLog.class) {
                }
                if (config != null) {
                    sendTransactionAnalytics(activity, "user_input", "back_button_cancel", null, helper.getValueFromPostData(config.getPayuPostData(), "key"), helper.getValueFromPostData(config.getPayuPostData(), "txnId"));
                }
                ((PayUCustomBrowserCallback) a_4).onBackDismiss();

            } else if (method.getName().equalsIgnoreCase("onBackButton")) {
                synchronized (DebugLog.class) {
                }
                ((PayUCustomBrowserCallback) a_4).onBackButton((AlertDialog.Builder) args[0]);
            }

            // Every handled and unhandled event returns null to the wrapper.
            return null;
        }
    }

    /**
     * The wrapper receives the arguments in a different order: context, url, paymentOption,
     * checkoutMode, then mode last.
     */
    public final void checkPaymentOptionAvailability(Context context, String url, String mode, String paymentOption, String checkoutMode) {
        synchronized (DebugLog.class) {
        }
        // This local shadows the field, so the field stays unset after this call.
        BaseAnalytics analyticsLogger = new AnalyticsFactory(context).getAnalyticsClass(AnalyticsType.PAYU_ANALYTICS);
        // A callback found in the state replaces a_4; when the state has none, any earlier a_4 is
        // kept.
        if (CustomBrowserState.SINGLETON.getPayuCustomBrowserCallback() != null)
            a_4 = CustomBrowserState.SINGLETON.getPayuCustomBrowserCallback();
        try {

            // A new wrapper is built on every call. If loading fails, an earlier wrapper stays in
            // bridge and is used; if none was ever loaded, getClass throws a NullPointerException
            // that goes to the catch.
            loadUpiWrapper();
            Class<?> upiWrapperClass = bridge.getClass();

            // The lookup needs a public method with exactly these five parameter types, and
            // otherwise NoSuchMethodException goes to the catch.
            Method method = upiWrapperClass.getMethod("checkForPaymentAvailability", Context.class, String.class, String.class, String.class, String.class);
            method.invoke(bridge, context, url, paymentOption, checkoutMode, mode);
            // The success event is logged only after the wrapper call returns without throwing.
            // Its label is the canonical class name followed by "PaymentOptionAvailability".
            analyticsLogger.log(CustomBrowserUtils.buildAnalyticsEvent(context, "cb_loader_type", PayUpiBridge.class.getCanonicalName() +
                            "PaymentOptionAvailability", "", Bank.keyAnalytics,
                    Bank.transactionID, ""));
        } catch (Exception e) {
            // Any failure, including an absent wrapper, is logged as the "_notavailable" event,
            // reported to the callback as unavailable and not rethrown.
            e.getMessage();
            synchronized (DebugLog.class) {
            }
            analyticsLogger.log(CustomBrowserUtils.buildAnalyticsEvent(context, "cb_loader_type", PayUpiBridge.class.getCanonicalName() +
                            "PaymentOptionAvailability_notavailable",
                    "", Bank.keyAnalytics, Bank.transactionID, ""));
            // The report is sent only when a callback is known. It carries no payment option, and
            // the requested option string goes in errorMessage; for example, a request for "Tez"
            // reports unavailable with message "Tez".
            if (a_4 != null) {
                CustomBrowserResultData resultData = new CustomBrowserResultData();
                resultData.setPaymentOptionAvailable(false);
                resultData.setErrorMessage("" + paymentOption);
                ((PayUCustomBrowserCallback) a_4).isPaymentOptionAvailable(resultData);
            }

        }
    }

    /**
     * Loads the UPI SDK wrapper by reflection, if it is on the class path.
     */
    public final void loadUpiWrapper() {


        try {
            // ClassNotFoundException here, when the SDK is not bundled, is caught and leaves
            // bridge unchanged.
            Class<?> upiWrapper = PayUpiBridge.class.getClassLoader().loadClass("com.payu.upisdk.UpiWrapper");
            // The wrapper must declare a constructor that takes exactly an InvocationHandler.
            // setAccessible lets a non-public constructor be used.
            Constructor<?> constructor = upiWrapper.getDeclaredConstructor(InvocationHandler.class);
            constructor.setAccessible(true);
            Object upiRetriever = constructor.newInstance(callbackHandler);
            // bridge is assigned only after construction succeeds, so a failed load never clears
            // an earlier wrapper.
            bridge = upiRetriever;
            synchronized (DebugLog.class) {
            }
        } catch (Exception exception) {
            exception.getMessage();
            synchronized (DebugLog.class) {
            }

        }

    }

    /**
     * A null context or null analyticsLogger throws NullPointerException inside the try, so the
     * event is dropped and nothing reaches the caller.
     */
    public final void sendTransactionAnalytics(Context context, String category, String label, String value, String keyAnalytics, String transactionID) {
        try {
            // value is passed twice, in the value slot and in the last slot of
            // buildAnalyticsEvent; every call in this class passes null for it.
            analyticsLogger.log(CustomBrowserUtils.buildAnalyticsEvent(context.getApplicationContext(), category, label, value, keyAnalytics, transactionID, value));
        } catch (Exception e) {
            e.getMessage();
            synchronized (DebugLog.class) {
            }

        }

    }

}
