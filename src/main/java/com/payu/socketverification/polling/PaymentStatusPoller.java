/*
 * Polls a payment status service over HTTP until it returns a result that is not pending, then
 * reports that result through the verification listener. VerifyRunnable is posted on pollHandler
 * and calls sendRequest("VERIFY"); finishTask, meant for timeoutHandler, calls
 * sendRequest("FINISH"). Each request runs on a PayUNetworkAsyncTask, and its reply comes back to
 * onPayuNetworkAsyncTaskResponse through asyncTaskListener. A pending reply reposts verifyTask
 * after pollInterval seconds; a final reply is delivered and cancelCallbacks stops both schedules.
 * Errors go to the shared SocketEventHolder listener, and analytics are sent only while the
 * activity is neither finishing nor destroyed.
 */
package com.payu.socketverification.polling;

import android.app.Activity;
import android.os.AsyncTask;
import android.os.Handler;

import androidx.camera.core.s;

import com.payu.payuanalytics.analytics.model.BaseAnalytics;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.bean.SocketEventHolder;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayUSocketEventListener;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;
import com.payu.socketverification.socket.SocketVerificationListener;
import com.payu.socketverification.socket.SocketVerifierBase;
import com.payu.socketverification.util.PayUNetworkConstant;
import com.payu.socketverification.util.PollingCounter;
import com.payu.socketverification.util.SocketUtils;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PaymentStatusPoller extends SocketVerifierBase
        implements PayuNetworkAsyncTaskInterface {
    public Activity activity;
    public SocketVerificationListener verifyListener;
    public PollingCounter pollingCounter;
    /**
     * Receives every network reply, tagged with the request type; its
     * onPayuNetworkAsyncTaskResponse drives the rest of the polling.
     */
    public PaymentStatusPoller asyncTaskListener;
    /**
     * Handler expected to hold finishTask; cancelCallbacks removes the task from it and then drops
     * the handler.
     */
    public Handler timeoutHandler;
    /**
     * Handler that runs verifyTask after each pending reply and for offline retries.
     */
    public Handler pollHandler;
    public BaseAnalytics analyticsSender;
    public String merchantKey;
    public String txnId;
    // When attemptCount reaches this value the verify request is sent with force=true and the count restarts
    public int lastAttemptCount = -1;
    /**
     * Counts verify requests since the last forced one, starting at 1. With the default
     * lastAttemptCount of -1 it never matches, because it only grows from 1, so force stays false
     * unless lastAttemptCount is set. Example with lastAttemptCount 3: counts 1 and 2 send force
     * false and step up, and count 3 sends force true and resets to 1.
     */
    public int attemptCount = 1;
    public Runnable finishTask = new Runnable() {
        @Override
        public final void run() {
            PaymentStatusPoller.this.sendRequest("FINISH");
        }
    };
    public VerifyRunnable verifyTask = new VerifyRunnable(this);

    /**
     * Removes each pending runnable from its handler, then nulls both the handler and the
     * runnable. Reply handling checks these for null before reposting, so later replies stop
     * scheduling. A second call finds the handlers already null and does nothing.
     */
    public final void cancelCallbacks() {
        if (this.timeoutHandler != null) {
            Runnable task = finishTask;

            if (task != null) {
                this.timeoutHandler.removeCallbacks(task);
                this.timeoutHandler = null;
                this.finishTask = null;
            }
        }
        if (this.pollHandler != null && this.verifyTask != null) {
            this.pollHandler.removeCallbacks(verifyTask);
            this.pollHandler = null;
            this.verifyTask = null;
        }
    }

    /**
     * Any type other than "VERIFY" is treated as a finish request. The body always carries payuId,
     * and verify requests also carry force. The request type is passed to the async task so the
     * reply can be routed by it.
     */
    public final void sendRequest(String str) {
        PayUNetworkAsyncTaskData payUNetworkAsyncTaskData = new PayUNetworkAsyncTaskData();
        payUNetworkAsyncTaskData.setHttpMethod("POST");

        JSONObject jSONObject = new JSONObject();
        try {
            // If this put fails, error 1003 is reported and callbacks are cancelled, but the
            // method still goes on to build and possibly send the request.
            jSONObject.put("payuId", this.pollingCounter.payuId);
        } catch (JSONException e2) {
            e2.getMessage();
            synchronized (SocketUtils.class) {
            }
            PayUSocketEventListener payUSocketEventListener = SocketEventHolder.SINGLETON.eventListener;
            if (payUSocketEventListener != null) {
                payUSocketEventListener.errorReceived(1003, "Parsing " + e2.getMessage());
            }
            cancelCallbacks();
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                this.analyticsSender.log(SocketUtils.buildAnalyticsEvent(this.activity.getApplicationContext(),
                        "upi_socket", "error1003_Parsing " + e2.getMessage(),
                        this.txnId, this.merchantKey));
            }
        }
        if (str.equals("VERIFY")) {
            payUNetworkAsyncTaskData.setUrl(
                    this.pollingCounter.baseUrl + "/upi/verify");
            synchronized (SocketUtils.class) {
            }
            synchronized (SocketUtils.class) {
            }

            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                logEvent("/upi/verify",
                        this.txnId, this.merchantKey);
            }
            // The check runs before the increment in the else branch, so the forced request
            // happens on the call where the count equals lastAttemptCount, and counting restarts
            // from 1.
            if (this.attemptCount == this.lastAttemptCount) {
                this.attemptCount = 1;
                try {
                    jSONObject.put("force", true);
                } catch (JSONException e3) {
                    PayUSocketEventListener payUSocketEventListener2 = SocketEventHolder.SINGLETON.eventListener;
                    if (payUSocketEventListener2 != null) {
                        payUSocketEventListener2.errorReceived(1003, "Verify Polling " + e3.getMessage());
                    }
                    e3.getMessage();
                    synchronized (SocketUtils.class) {
                    }
                    // A failed force put stops future polling, but the current request is still
                    // sent below.
                    cancelCallbacks();
                }
            } else {
                try {
                    jSONObject.put("force", false);
                } catch (JSONException e4) {
                    e4.getMessage();
                    synchronized (SocketUtils.class) {
                    }
                }
                this.attemptCount++;
            }
        } else {
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                logEvent("finish_using_http",
                        this.txnId, this.merchantKey);
            }
            payUNetworkAsyncTaskData.setUrl(this.pollingCounter.baseUrl + "/upi/finish");
        }

        // When offline, a VERIFY is retried later if attemptCount, already incremented above, is
        // at most 4. From a fresh count of 1, offline calls raise it to 2, 3 and 4 with a retry
        // each time, and the next one raises it to 5 and reports error 1007.
        if (SocketUtils.isNetworkAvailable(this.activity.getBaseContext())) {
            StringBuilder postData = new StringBuilder();
            postData.append(jSONObject);
            payUNetworkAsyncTaskData.setPostData(postData.toString());
            payUNetworkAsyncTaskData.setContentType("application/json");
            // The type in str returns as str2 in onPayuNetworkAsyncTaskResponse together with the
            // response body.
            new PayUNetworkAsyncTask(this.asyncTaskListener, str).executeOnExecutor(
                    AsyncTask.THREAD_POOL_EXECUTOR, payUNetworkAsyncTaskData);
        } else if (str.equals("VERIFY") && this.attemptCount <= 4) {
            // pollInterval is in seconds; for example, 5 becomes a 5000 ms delay.
            pollHandler.postDelayed(verifyTask, this.pollingCounter.pollInterval * 1000L);
        } else {
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                logEvent("No internet connection", txnId, merchantKey);
            }
            SocketEventHolder.SINGLETON.eventListener.errorReceived(1007, "No internet connection");
        }
    }

    /**
     * Any exception while building or sending the event is swallowed, so logging cannot interrupt
     * polling.
     */
    public final void logEvent(String str, String str2, String str3) {
        try {
            this.analyticsSender.log(SocketUtils.buildAnalyticsEvent(this.activity.getApplicationContext(), "upi_socket", str, str2, str3));
        } catch (Exception e2) {
            e2.getMessage();
            synchronized (SocketUtils.class) {
            }
        }
    }

    /**
     * Returns how many polls fit in the total duration; for example, a duration of 300 and an
     * interval of 5 give 60. Any exception, such as one from a null pollingCounter, yields 0.
     */
    public final int getProgress() {
        try {
            PollingCounter pollingCounter = this.pollingCounter;
            return (int) (pollingCounter.pollingDuration / pollingCounter.pollInterval);
        } catch (Exception e2) {
            e2.getMessage();
            synchronized (SocketUtils.class) {
            }
            return 0;
        }
    }

    /**
     * str is the reply body and str2 the request type given in sendRequest. When verifyListener is
     * null, the reply is only logged and not acted on.
     */
    @Override
    public final void onPayuNetworkAsyncTaskResponse(String str, String str2) {
        if (this.verifyListener != null) {
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                BaseAnalytics analyticsSender = this.analyticsSender;
                analyticsSender.log(SocketUtils.buildAnalyticsEvent(this.activity.getApplicationContext(), "upi_socket",
                        s.c("webServiceType_", str2, "_Response_", str), this.txnId, this.merchantKey));
            }
            if (str2.equals("VERIFY")) {
                // A null VERIFY body ends handling without a repost, so polling halts until
                // something else schedules it.
                if (str != null) {
                    try {
                        JSONObject jSONObject = new JSONObject(str);
                        if (jSONObject.has("result")) {
                            // The result is lower-cased with Locale.ROOT so the comparison does
                            // not depend on the device locale.
                            if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jSONObject.getString("result").toLowerCase(Locale.ROOT))) {
                                VerifyRunnable verifyRunnable = this.verifyTask;
                                if (verifyRunnable != null && this.pollHandler != null) {
                                    this.pollHandler.postDelayed(verifyRunnable, this.pollingCounter.pollInterval * 1000L);
                                }
                            } else {
                                SocketVerificationListener socketVerificationListener = this.verifyListener;
                                if (socketVerificationListener != null) {
                                    // A final result is delivered with true, and cancelCallbacks
                                    // then stops both schedules.
                                    socketVerificationListener.getVerifyResponse(true, SocketUtils.parseResult(jSONObject.get("result").toString()));
                                    cancelCallbacks();
                                }
                            }
                        } else if (this.verifyTask != null && this.pollHandler != null) {
                            this.pollHandler.postDelayed(this.verifyTask, this.pollingCounter.pollInterval * 1000L);
                        }
                    } catch (JSONException e2) {
                        PayUSocketEventListener payUSocketEventListener = SocketEventHolder.SINGLETON.eventListener;
                        if (payUSocketEventListener != null) {
                            payUSocketEventListener.errorReceived(1003, e2.getMessage());
                        }
                        e2.getMessage();
                        synchronized (SocketUtils.class) {
                        }
                        cancelCallbacks();
                    }
                }
            } else if (str2.equals("FINISH")) {
                // A finish reply resets the verify counter, so a later force cycle starts from 1.
                this.attemptCount = 1;
                synchronized (SocketUtils.class) {
                }
                try {
                    JSONObject jSONObject2 = new JSONObject(str);
                    if (jSONObject2.has("result")) {
                        if (PayUNetworkConstant.PENDING_STATUS_LIST.contains(jSONObject2.getString("result").toLowerCase(Locale.ROOT))) {
                            VerifyRunnable verifyRunnable2 = this.verifyTask;
                            if (verifyRunnable2 != null && this.pollHandler != null) {
                                this.pollHandler.postDelayed(verifyRunnable2, this.pollingCounter.pollInterval * 1000L);
                            }
                        } else {
                            SocketVerificationListener socketVerificationListener2 = this.verifyListener;
                            if (socketVerificationListener2 != null) {
                                socketVerificationListener2.getVerifyResponse(true, SocketUtils.parseResult(jSONObject2.get("result").toString()));
                                cancelCallbacks();
                            }
                        }
                    }
                } catch (JSONException e3) {
                    SocketEventHolder.SINGLETON.eventListener.errorReceived(1003, "Server Error while finishing");
                    e3.getMessage();
                    synchronized (SocketUtils.class) {
                    }
                }
                // This runs after every finish reply, so even a pending result that just reposted
                // verifyTask is removed at once, and the activity is then closed if it is still
                // alive.
                cancelCallbacks();
                if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                    this.activity.finish();
                }
            }
        } else {
            if (this.activity != null && !this.activity.isFinishing() && !this.activity.isDestroyed()) {
                // This branch runs only when verifyListener is null, so the appended flag is true
                // here.
                logEvent("iVerifyResponse " + (this.verifyListener == null),
                        this.txnId, this.merchantKey);
            }
        }
    }

    /**
     * Logs the cancellation, stops both schedules and then forwards the cancellation to the shared
     * event listener if one is set.
     */
    @Override
    public final void onTranscationCancelled() {
        logEvent("_onTranscationCancelled", this.txnId, this.merchantKey);
        cancelCallbacks();
        PayUSocketEventListener payUSocketEventListener = SocketEventHolder.SINGLETON.eventListener;
        if (payUSocketEventListener != null) {
            payUSocketEventListener.transactionCancelled();
        }
    }
}
