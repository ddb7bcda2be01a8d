/*
 * Receives payment results from JavaScript through its @JavascriptInterface methods and passes
 * them to the SDK callback, then closes the activity. onPayuSuccess and onPayuFailure record the
 * outcome and data and start a GpayTimeoutTimer. onSuccess and onFailure record extra info and
 * report at once through notifyCallbackAndFinish, which cancels that timer. If neither of those
 * two arrives, the timer calls notifyCallbackAndFinish itself when it runs out. The fields are
 * shared between the JavaScript calls, the UI-thread runnables and the timer, and the activity is
 * only touched inside runOnUiThread.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.os.CountDownTimer;
import android.webkit.JavascriptInterface;

import com.payu.gpay.GpayResourceIds;
import com.payu.gpay.utils.GpaySdk;

public final class GpayJsBridge {

    public Activity activity;
    public String resultInfo;
    public String resultData;
    /**
     * Starts false, so a timeout without any onPayuSuccess reports failure.
     */
    public Boolean isSuccess = false;
    public CountDownTimer timer;

    public GpayJsBridge(Activity activity) {
        this.activity = activity;
    }


    @JavascriptInterface
    public void onPayuSuccess(String str) {

        isSuccess = true;
        resultData = str;
        // The timer is kept so that notifyCallbackAndFinish can cancel it once a final call
        // arrives.
        timer = new GpayTimeoutTimer(this).start();
    }

    @JavascriptInterface
    public void onPayuFailure(String str) {
        // The outcome and data are recorded only when an activity is held, but the timer starts in
        // either case.
        if (activity != null) {
            isSuccess = false;
            resultData = str;
        }
        timer = new GpayTimeoutTimer(this).start();
    }

    @JavascriptInterface
    public void onCancel() {
        // The no-argument forms forward an empty string.
        onCancel("");
    }

    @JavascriptInterface
    public void onSuccess() {
        onSuccess("");
    }

    @JavascriptInterface
    public void onCancel(final String result) {

        if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    // The check is repeated because the activity may finish between posting the
                    // runnable and running it.
                    if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
                        Intent intent = new Intent();
                        // The extra's key is read from a string resource.
                        intent.putExtra(activity.getString(GpayResourceIds.payu_network_result), result);
                        activity.setResult(Activity.RESULT_CANCELED, intent);
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onSuccess(String str) {
        resultInfo = str;
        notifyCallbackAndFinish();
    }

    /**
     * Stops the timeout, reports the stored result to the callback and closes the activity.
     */
    public void notifyCallbackAndFinish() {

        // Cancelling stops the timeout from reporting a second time later.
        if (timer != null) timer.cancel();
        if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.runOnUiThread(new Runnable() {
                @Override
                public final void run() {
                    if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
                        // resultInfo is still null when this is reached from the timer without
                        // onSuccess or onFailure.
                        if (isSuccess) {
                            if (GpaySdk.SINGLETON.getPayUGPayCallback() != null) {
                                GpaySdk.SINGLETON.getPayUGPayCallback().onPaymentSuccess(resultData, resultInfo);
                            }
                        } else {
                            if (GpaySdk.SINGLETON.getPayUGPayCallback() != null) {
                                GpaySdk.SINGLETON.getPayUGPayCallback().onPaymentFailure(resultData, resultInfo);
                            }
                        }
                        if (activity != null && !activity.isFinishing() && !activity.isDestroyed())
                            activity.finish();
                    }
                }
            });
        }
    }

    @JavascriptInterface
    public void onFailure(String str) {
        resultInfo = str;
        notifyCallbackAndFinish();
    }

}
