/*
 * Posts the outcome of a payment app flow back to the gateway for verification and launches that
 * app's intent. sendVerification keeps the activity in activityRef, shows the shared progress
 * dialog, builds a form-encoded body and posts it on the thread pool under the tag "VERIFY".
 * onPayuNetworkAsyncTaskResponse handles that reply: it dismisses the dialog, Base64-decodes and
 * parses the JSON, reports success or failure to the SDK callback and finishes the activity.
 * launchIntent uses the same activityRef to start the intent for a result. activityRef is declared
 * as Object, and every use casts it to WeakReference<Activity>.
 */
package com.payu.gpay.intent;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Base64;

import com.payu.gpay.GpayVerifyParams;
import com.payu.gpay.utils.GpaySdk;
import com.payu.gpay.utils.GpayUtils;
import com.payu.socketverification.bean.PayUNetworkAsyncTaskData;
import com.payu.socketverification.core.PayUNetworkAsyncTask;
import com.payu.socketverification.interfaces.PayuNetworkAsyncTaskInterface;

import java.lang.ref.WeakReference;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the network task's reply through PayuNetworkAsyncTaskInterface, so the task passes this
 * instance to report back.
 */
public final class GpayIntentHandler implements PayuNetworkAsyncTaskInterface {
    /**
     * Holds the form body once sendVerification has built it; the constructors may hold other
     * objects here before that.
     */
    public Object postData;
    /**
     * Each read casts it to WeakReference<Activity> and re-checks the activity before use, because
     * the activity may have been collected or finished in the meantime.
     */
    public Object activityRef;

    @Override
    public void onPayuNetworkAsyncTaskResponse(String response, String url) {


        // Only "VERIFY" is handled, which matches the tag sendVerification gives its task; any
        // other value does nothing.
        switch (url) {
            case "VERIFY":
                // The dialog is dismissed before parsing, so it is closed whatever the outcome.
                if (activityRef != null && ((WeakReference<Activity>) activityRef).get() != null && !((WeakReference<Activity>) activityRef).get().isFinishing() && !((WeakReference<Activity>) activityRef).get().isDestroyed())
                    GpayUtils.dismissProgressDialog(((WeakReference<Activity>) activityRef).get());


                String decodedResponse =null;
                // A null or empty reply skips decoding, and invalid Base64 throws
                // IllegalArgumentException; both leave decodedResponse null, which leads to
                // "failure".
                if (!TextUtils.isEmpty(response)) {
                    try {
                        decodedResponse = new String(Base64.decode(response, Base64.DEFAULT));
                    } catch (IllegalArgumentException e) {
                        decodedResponse = null;

                    }
                }
                // Each path that cannot read a status sets "failure", so the callback below always
                // receives one of the two results.
                String transactionStatus = "";
                if (decodedResponse != null && !decodedResponse.isEmpty()) {
                    JSONObject jsonObject;
                    try {
                        jsonObject = new JSONObject(decodedResponse);
                        if (jsonObject.has("result")) {
                            JSONObject resultJsonObject = jsonObject.getJSONObject("result");
                            // The key looked up is "status". For example,
                            // {"result":{"status":"success"}} yields "success" and {"result":{}}
                            // yields "failure".
                            if (resultJsonObject.has("Status".toLowerCase()))
                                transactionStatus = resultJsonObject.getString("Status".toLowerCase());
                            else {
                                transactionStatus = "failure";
                            }
                        } else {
                            transactionStatus = "failure";
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        transactionStatus = "failure";
                    }
                } else {
                    transactionStatus = "failure";
                }

                // Only "failure" (ignoring case) counts as failure, so any other status string
                // takes the success branch. decodedResponse may be null here.
                if (transactionStatus.equalsIgnoreCase("failure")){
                    if (GpaySdk.SINGLETON.getPayUGPayCallback() != null) {
                        GpaySdk.SINGLETON.getPayUGPayCallback().onPaymentFailure(decodedResponse,null);
                    }
                }
                else {
                    if (GpaySdk.SINGLETON.getPayUGPayCallback() != null)
                        GpaySdk.SINGLETON.getPayUGPayCallback().onPaymentSuccess(decodedResponse, null);
                }
                // Finishing comes after the callback, so the callback runs while the activity is
                // still alive.
                if (activityRef != null && ((WeakReference<Activity>) activityRef).get() != null && !((WeakReference<Activity>) activityRef).get().isFinishing() && !((WeakReference<Activity>) activityRef).get().isDestroyed())
                    ((WeakReference<Activity>) activityRef).get().finish();
                break;


        }
    }

    /**
     * str is the outcome word and str2 the failure reason. If the activity is null, finishing or
     * destroyed, it returns at once with no request sent and no callback.
     */
    public void sendVerification(String str, String str2, Activity activity, GpayVerifyParams verifyParam, String gpayPaymentType) {
        if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
            activityRef = new WeakReference<>(activity);
        }else{
            return;
        }

        if (activityRef != null && ((WeakReference<Activity>) activityRef).get() != null && !((WeakReference<Activity>) activityRef).get().isFinishing() && !((WeakReference<Activity>) activityRef).get().isDestroyed())
            GpayUtils.showProgressDialog(((WeakReference<Activity>) activityRef).get(), GpaySdk.SINGLETON.getPayUCustomDialogView());

        // "cancel" maps to cancelTxn and "fail" to failTxn, ignoring case; any other word maps to
        // finish.
        if (str.equalsIgnoreCase("cancel")) {
            str = "cancelTxn";
        } else if (str.equalsIgnoreCase("fail")) {
            str = "failTxn";
        } else {
            str = "finish";
        }

        // The values are URL-encoded before they are inserted.
        postData = "action" + "=" + str + "&" + "failureReason" + "=" + Uri.encode(str2) + "&" + "gpay_paymentType" + "=" + Uri.encode(gpayPaymentType);


        PayUNetworkAsyncTaskData data = new PayUNetworkAsyncTaskData();
        data.setHttpMethod("POST");
        data.setPostData((String) postData);
        data.setHttpMethod("POST");
        data.setUrl(verifyParam.verifyUrl);
        // The THREAD_POOL_EXECUTOR lets the task run alongside other AsyncTasks instead of waiting
        // in the serial queue. The reply comes back through onPayuNetworkAsyncTaskResponse with
        // tag "VERIFY".
        new PayUNetworkAsyncTask(this, "VERIFY").executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
    }

    /**
     * Launches the given intent for result if an installed app can handle it.
     */
    public void launchIntent(Intent intent, StringBuilder strBuilder) {
        // The builder's text becomes the intent's data URI.
        intent.setData(Uri.parse(String.valueOf(strBuilder)));
        // With no activity, or if no installed app resolves the intent, error 103 goes to the
        // callback.
        if (activityRef != null && ((WeakReference<Activity>) activityRef).get() != null) {
            // Checking resolveActivity first means startActivityForResult is only called when some
            // app can take the intent. Request code 103 matches the error code reported otherwise.
            if ((intent.resolveActivity(((WeakReference<Activity>) activityRef).get().getPackageManager()) != null)) {
                ((WeakReference<Activity>) activityRef).get().startActivityForResult(intent, 103);
            } else if (GpaySdk.SINGLETON.getPayUGPayCallback() != null) {
                GpaySdk.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        } else {
            if (GpaySdk.SINGLETON.getPayUGPayCallback() != null) {
                GpaySdk.SINGLETON.getPayUGPayCallback().onGpayErrorReceived(103, "Unable to find Gpay UPI App.");
            }
        }
    }

    /**
     * A finishing or destroyed activity is not stored, which leaves activityRef null, so
     * launchIntent reports error 103.
     */
    public GpayIntentHandler(Activity activity) {
        if (activity!=null && !activity.isFinishing() && !activity.isDestroyed()) {
            this.activityRef = new WeakReference<Activity>(activity);
        }
    }

    /**
     * The same string is stored as both the post body and activityRef.
     */
    public GpayIntentHandler(String postData) {
        this.postData = postData;
        this.activityRef = postData;
    }

    /**
     * The object is stored as given. postData holds the calling thread until sendVerification
     * replaces it.
     */
    public GpayIntentHandler(Object activity) {
        this.activityRef = activity;
        this.postData = Thread.currentThread();
    }

}
