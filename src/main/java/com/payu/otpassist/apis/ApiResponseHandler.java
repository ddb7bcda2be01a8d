/*
 * Handles each response of the OTP-assist status request and turns it into view-model updates and
 * a single merchant callback. Every response is first logged to analytics, and status codes 0 and
 * 504 stop there. A top-level status of 0 reports an error. Otherwise the first element of the
 * result array is parsed, and its own status picks pending, success or failure handling. The
 * shared timeout timer in OtpAssistManager acts as a once-only gate: whichever path cancels and
 * clears it first fires the callback, and later responses only update the view model.
 */
package com.payu.otpassist.apis;

import androidx.lifecycle.MutableLiveData;

import ch.qos.logback.core.net.ssl.f;

import com.payu.otpassist.CallbackHolder;
import com.payu.otpassist.listeners.PayUOtpAssistCallback;
import com.payu.otpassist.network.PayUAsyncTaskResponse;
import com.payu.otpassist.viewmodel.OtpAssistViewModel;

import java.util.Timer;

import okhttp3.z;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ApiResponseHandler implements PayUAsyncTaskResponse {

    @Override
    public final void onPayUAsyncTaskResponse(@NotNull String requestTag, @NotNull String response, @Nullable z rawResponse, int statusCode) throws JSONException {
        Object obj;
        String result;
        OtpAssistViewModel otpAssistViewModel = OtpAssistManager.viewModel;
        if (otpAssistViewModel != null) {
            otpAssistViewModel.sendAnalyticsEvent("api", f.o("Response: ", response));
        }
        // Codes 0 and 504 produce no callback and leave the timeout timer running.
        if (statusCode == 0 || statusCode == 504) {
            return;
        }
        // org.json throws JSONException if "status" or "message" is missing. It does not return
        // null. A missing or empty "result" array leaves result as an empty string.
        JSONObject jSONObject = new JSONObject(response);
        Integer num2 = jSONObject.getInt("status");
        String string = jSONObject.getString("message");
        JSONArray jSONArray = jSONObject.optJSONArray("result");
        if (jSONArray == null || (obj = jSONArray.opt(0)) == null || (result = obj.toString()) == null) {
            result = "";
        }
        // A top-level status of 0 is treated as an error, with the server message as the error
        // text: status 0 gives onError("0", message).
        if (num2 != null && num2.intValue() == 0) {
            Timer timer = OtpAssistManager.timeoutTimer;
            // The timer is cancelled and nulled before the callback, so a second response reaching
            // this point finds null and stays silent.
            if (timer != null) {
                timer.cancel();
                OtpAssistManager.timeoutTimer = null;
                PayUOtpAssistCallback payUOtpAssistCallback = CallbackHolder.callback;
                if (payUOtpAssistCallback != null) {
                    payUOtpAssistCallback.onError(String.valueOf(num2), string);
                    return;
                }
                return;
            }
            return;
        }
        // When there is no result array, result is empty and this constructor throws
        // JSONException, which leaves the method before any callback.
        JSONObject jSONObject2 = new JSONObject(result);
        OtpAssistViewModel otpAssistViewModel2 = OtpAssistManager.viewModel;
        if (otpAssistViewModel2 != null) {
            MutableLiveData<Boolean> mutableLiveData = otpAssistViewModel2.contactVisible;
            Boolean bool = Boolean.FALSE;
            mutableLiveData.setValue(bool);
        }
        // getString throws if the inner result object has no status field.
        String string2 = jSONObject2.getString("status");
        // The pending case leaves the timer untouched, so a later response can still finish the
        // flow. The cancel button is offered only when the flow was opened in a browser.
        if (f.g(string2, "pending")) {
            OtpAssistViewModel otpAssistViewModel3 = OtpAssistManager.viewModel;
            if (otpAssistViewModel3 != null && otpAssistViewModel3.openedInBrowser) {
                MutableLiveData<Boolean> mutableLiveData2 = otpAssistViewModel3.cancelVisible;
                Boolean bool2 = Boolean.TRUE;
                mutableLiveData2.setValue(bool2);
                return;
            }
            return;
        }
        if (f.g(string2, "success")) {
            OtpAssistViewModel otpAssistViewModel5 = OtpAssistManager.viewModel;
            if (otpAssistViewModel5 != null) {
                // The raw result string goes to the view model and is also passed below as both
                // arguments of the success callback.
                otpAssistViewModel5.postOnMainThread(result);
            }
            Timer timer2 = OtpAssistManager.timeoutTimer;
            if (timer2 != null) {
                timer2.cancel();
                OtpAssistManager.timeoutTimer = null;
                PayUOtpAssistCallback payUOtpAssistCallback2 = CallbackHolder.callback;
                if (payUOtpAssistCallback2 != null) {
                    payUOtpAssistCallback2.onPaymentSuccess(result, result);
                    return;
                }
                return;
            }
            return;
        }
        // Any status other than pending or success, including unknown values, is handled as a
        // payment failure.
        OtpAssistViewModel otpAssistViewModel6 = OtpAssistManager.viewModel;
        if (otpAssistViewModel6 != null) {
            otpAssistViewModel6.postOnMainThread(result);
        }
        Timer timer3 = OtpAssistManager.timeoutTimer;
        if (timer3 != null) {
            timer3.cancel();
            OtpAssistManager.timeoutTimer = null;
            PayUOtpAssistCallback payUOtpAssistCallback3 = CallbackHolder.callback;
            if (payUOtpAssistCallback3 != null) {
                payUOtpAssistCallback3.onPaymentFailure(result, result);
            }
        }
    }
}
