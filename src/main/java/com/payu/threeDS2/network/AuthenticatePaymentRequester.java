/*
 * Waits for generated hashes and, when AuthenticatePaymentHash is present, sends the authenticate
 * request through ApiClient. The merchant key, the hash and the request timestamp go in headers,
 * and the reference id goes in params. AuthenticatePaymentCallback handles the reply. A null or
 * empty hash ends the flow with code 105 without any network call.
 */
package com.payu.threeDS2.network;

import com.payu.paymentparamhelper.HashType;
import com.payu.threeDS2.config.MerchantConfig;
import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener;
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener;
import com.payu.threedsui.viewmodel.ThreeDsViewModel;

import io.ktor.http.u;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AuthenticatePaymentRequester implements HashGeneratedListener {
    public final PaymentResultListener listener;
    public final TimestampedRequest request;
    public final Object referenceId;

    public AuthenticatePaymentRequester(PaymentResultListener listener, TimestampedRequest request, Object referenceId) {
        this.listener = listener;
        this.request = request;
        this.referenceId = referenceId;
    }

    @Override
    public final void onHashGenerated(@NotNull HashMap<String, String> hashMap) {
        String authenticatePaymentHash = hashMap.get(HashType.AuthenticatePaymentHash.hashName);
        if (authenticatePaymentHash == null || authenticatePaymentHash.length() == 0) {
            ((ThreeDsViewModel) this.listener).finishWithError(
                    105, "Hash cannot be null"
            );
        } else {
            HttpRequestData httpRequestData = new HttpRequestData();

            HashMap<String, String> headers = new HashMap<>();

            HashMap<String, Object> apiParams = new HashMap<>();

            headers.put("key", MerchantConfig.merchantKey);
            headers.put("hash", authenticatePaymentHash);
            // The Date header uses the timestamp fixed when the TimestampedRequest was built, and
            // the same request object is passed to the callback.
            headers.put("Date", request.timestamp);

            // referenceId is held as an Object but must be a String here, or the cast throws
            // ClassCastException.
            apiParams.put("referenceId", (String) referenceId);

            httpRequestData.params = apiParams;
            httpRequestData.headers = headers;

            httpRequestData.url = "https://secure.gateway.example/decoupled/AuthData";
            // Unlike the authorize and bin info requesters, which pass u.d and a body, this call
            // passes u.c_3 with params and headers.
            new ApiClient().sendRequest(u.c_3, httpRequestData, new AuthenticatePaymentCallback(request, listener));
        }
    }
}
