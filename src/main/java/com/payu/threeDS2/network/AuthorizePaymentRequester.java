/*
 * On receiving generated hashes, takes AuthorizePaymentHash and ends with code 105 if it is null
 * or empty. Otherwise it asks HashGenerator.generateHash for the post data from that hash name,
 * the hash and the payment params. It then sends that as the request body through ApiClient, with
 * AuthorizePaymentCallback handling the reply.
 */
package com.payu.threeDS2.network;

import com.payu.paymentparamhelper.HashType;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.threeDS2.utils.HashGenerator;
import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener;
import com.payu.threedsbase.interfaces.listeners.PaymentResultListener;
import com.payu.threedsui.viewmodel.ThreeDsViewModel;

import io.ktor.http.u;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;

public final class AuthorizePaymentRequester implements HashGeneratedListener {
    public final PaymentResultListener listener;
    public final RequestConfig requestConfig;
    /**
     * Stored as an Object but cast to PaymentParams when the hash arrives; any other type throws
     * ClassCastException at that point.
     */
    public final Object paymentParams;

    public AuthorizePaymentRequester(PaymentResultListener listener, RequestConfig requestConfig, Object paymentParams) {
        this.listener = listener;
        this.requestConfig = requestConfig;
        this.paymentParams = paymentParams;
    }

    @Override
    public final void onHashGenerated(@NotNull HashMap<String, String> hashMap) {
        String authorizePaymentHash = hashMap.get(HashType.AuthorizePaymentHash.hashName);

        if (authorizePaymentHash == null || authorizePaymentHash.length() == 0) {
            ((ThreeDsViewModel) this.listener).finishWithError(
                    105,
                    "Hash cannot be null"
            );
        } else {
            String postData = HashGenerator.generateHash(
                    HashType.AuthorizePaymentHash.hashName,
                    authorizePaymentHash,
                    (PaymentParams) paymentParams);

            HttpRequestData httpRequestData = new HttpRequestData();
            httpRequestData.url = "https://secure.gateway.example/AuthorizeTransaction.php";

            // String.valueOf turns a null postData into the text "null" rather than a null body.
            httpRequestData.body = String.valueOf(postData);
            new ApiClient().sendRequest(
                    u.d,
                    httpRequestData,
                    new AuthorizePaymentCallback(requestConfig, listener)
            );
        }
    }
}
