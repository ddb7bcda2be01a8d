/*
 * Turns the bin info reply into a BinInfoResponse holding card type and message version, or ends
 * the flow with an error. Status 1 with a "data" object succeeds; status 1 without "data" ends
 * with code 1 and the default message. Any other status ends with code 1 and the reply's "msg", or
 * the default text when "msg" is empty. Missing required keys raise JSONException, which is
 * rethrown unchecked, and transport errors are logged and forwarded with their own code.
 */
package com.payu.threeDS2.network;

import android.app.Activity;

import ch.qos.logback.core.net.ssl.f;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;
import com.payu.threeDS2.utils.EventLogger;
import com.payu.threedsbase.data.apiResponse.BinInfoResponse;
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener;
import com.payu.threedsui.viewmodel.ThreeDsViewModel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class BinInfoCallback implements ApiResponseListener {
    public final BinInfoRequestConfig binInfoConfig;
    public final PaymentResultListener listener;

    public BinInfoCallback(BinInfoRequestConfig binInfoConfig, PaymentResultListener listener) {
        this.binInfoConfig = binInfoConfig;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(@NotNull Object response, long responseTime) {
        try {
            JSONObject jSONObject = new JSONObject(response.toString());
            // getInt throws when "status" is absent or not numeric, so such replies never reach
            // either branch.
            int status = jSONObject.getInt("status");
            String defaultMessage = "Something went wrong, please try again";
            if (status == 1) {
                BinInfoResponse binInfoResponse;
                if (jSONObject.has("data")) {
                    // "data" must contain a "bins_data" object, otherwise a JSONException
                    // propagates.
                    JSONObject binsData = jSONObject.getJSONObject("data").getJSONObject("bins_data");
                    binInfoResponse = new BinInfoResponse();
                    binInfoResponse.cardType = binsData.getString("card_type");
                    // these values are read but not kept
                    binsData.getString("is_domestic");
                    binsData.optString("is_atmpin_card");
                    binsData.getString("issuing_bank");
                    binsData.getString("bin");
                    binsData.getString("category");
                    binsData.optInt("is_otp_on_the_fly");
                    binsData.optInt("is_si_supported");
                    // optString yields an empty string when messageVersion is absent.
                    binInfoResponse.messageVersion = binsData.optString("messageVersion");
                } else {
                    binInfoResponse = null;
                }

                // binInfoResponse is null only when "data" was missing.
                if (binInfoResponse != null) {
                    EventLogger.logTimedEvent(binInfoConfig.config.activity, "Bin Info API", "", responseTime);
                    ((ThreeDsViewModel) this.listener).handleResponse(binInfoResponse);
                } else {
                    EventLogger.logTimedEvent(binInfoConfig.config.activity, "Bin Info API", "Something went wrong, please try again", responseTime);
                    ((ThreeDsViewModel) this.listener).finishWithError(1, "Something went wrong, please try again");
                }
            } else {
                // Example: {"status":0,"msg":"Invalid key"} ends with finishWithError(1, "Invalid
                // key"), while {"status":0} ends with the default message, because optString
                // returns an empty string for a missing key.
                Activity activity = this.binInfoConfig.config.activity;
                String optString = jSONObject.optString("msg");
                EventLogger.logTimedEvent(activity, "Bin Info API",
                        f.o("Error ",
                                !(optString == null || optString.length() == 0) ? jSONObject.optString("msg")
                                        : "Something went wrong, please try again"), responseTime);
                PaymentResultListener paymentResultListener = this.listener;
                String optString2 = jSONObject.optString("msg");
                String message = !(optString2 == null || optString2.length() == 0) ? jSONObject.optString("msg") : defaultMessage;
                ((ThreeDsViewModel) paymentResultListener).finishWithError(1, message);
            }
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void onError(int i, @NotNull String message, long responseTime) {
        EventLogger
                .logTimedEvent(
                        binInfoConfig.config.activity,
                        "Bin Info API",
                        f.o("Error ", message),
                        responseTime
                );

        ((ThreeDsViewModel) this.listener).finishWithError(i, message);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
