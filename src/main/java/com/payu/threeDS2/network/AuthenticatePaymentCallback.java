/*
 * Handles the reply to the authenticate-payment call made by AuthenticatePaymentRequester. A
 * successful body is parsed as JSON; when f.g, given its status and "FAILURE", returns true, its
 * errorMessage is logged with the response time and passed to the view model's finishWithError
 * with code 1. Otherwise an empty log entry is written and the raw response goes to
 * handleResponse. Transport errors are logged and forwarded with their own code.
 */
package com.payu.threeDS2.network;

import ch.qos.logback.core.net.ssl.f;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;
import com.payu.threeDS2.utils.EventLogger;
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener;
import com.payu.threedsui.viewmodel.ThreeDsViewModel;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

public final class AuthenticatePaymentCallback implements ApiResponseListener {
    public final TimestampedRequest request;
    public final PaymentResultListener listener;

    public AuthenticatePaymentCallback(TimestampedRequest request, PaymentResultListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(@NotNull Object response, long responseTime) {
        try {
            // The response must be a String holding JSON. A wrong type or malformed text throws,
            // and the throwable is rethrown unchecked to the caller of onSuccess.
            JSONObject jSONObject = new JSONObject((String) response);
            if (f.g(jSONObject.getString("status"), "FAILURE")) {
                EventLogger.logTimedEvent(request.config.activity, "Authenticate Payment API", jSONObject.getString("errorMessage"), responseTime);
                ((ThreeDsViewModel) this.listener).finishWithError(1, jSONObject.getString("errorMessage"));
                return;
            }
            EventLogger.logTimedEvent(request.config.activity, "Authenticate Payment API", "", responseTime);
            ((ThreeDsViewModel) this.listener).handleResponse(response);
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public final void onError(int i, @NotNull String message, long responseTime) {
        EventLogger.logTimedEvent(this.request.config.activity, "Authenticate Payment API", f.o("Error ", message), responseTime);
        ((ThreeDsViewModel) this.listener).finishWithError(i, message);
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // The cast to the type variable is unchecked, so the original throwable propagates
        // unchanged; the return type only lets callers write "throw rethrowUnchecked(th)".
        throw (T) thrown;
    }
}
