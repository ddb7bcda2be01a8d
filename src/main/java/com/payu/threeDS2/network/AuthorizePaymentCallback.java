/*
 * Routes the authorize call's reply. A success logs an empty message with its response time and
 * passes the raw response to handleResponse. An error logs the message built by f.o from "Error "
 * and the message, then forwards the code and message to finishWithError.
 */
package com.payu.threeDS2.network;

import ch.qos.logback.core.net.ssl.f;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;
import com.payu.threeDS2.utils.EventLogger;
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener;
import com.payu.threedsui.viewmodel.ThreeDsViewModel;

import org.jetbrains.annotations.NotNull;

public final class AuthorizePaymentCallback implements ApiResponseListener {
    public final RequestConfig requestConfig;
    public final PaymentResultListener listener;

    public AuthorizePaymentCallback(RequestConfig requestConfig, PaymentResultListener listener) {
        this.requestConfig = requestConfig;
        this.listener = listener;
    }

    @Override
    public final void onSuccess(@NotNull Object response, long responseTime) {
        // No status field is inspected here, unlike AuthenticatePaymentCallback, so any successful
        // reply reaches handleResponse.
        EventLogger.logTimedEvent(
                this.requestConfig.config.activity,
                "Authorize Payment API",
                "",
                responseTime
        );
        ((ThreeDsViewModel) this.listener).handleResponse(response);
    }

    @Override
    public final void onError(int i, @NotNull String message, long responseTime) {
        EventLogger
                .logTimedEvent(
                        this.requestConfig.config.activity,
                        "Authorize Payment API",
                        f.o("Error ", message),
                        responseTime
                );
        ((ThreeDsViewModel) this.listener).finishWithError(i, message);
    }
}
