/*
 * Counterpart of BinInfoCallback. When generated hashes arrive, it takes BinInfoHash and ends with
 * code 105 if that is null or empty. Otherwise HashGenerator.generateHash builds post data from
 * the hash name, the hash and the payment params. The data is posted with u.d to the bin info
 * endpoint, and BinInfoCallback parses the reply.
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

public final class BinInfoRequester implements HashGeneratedListener {
    public final PaymentResultListener listener;
    public final BinInfoRequestConfig binInfoConfig;
    public final PaymentParams paymentParams;

    public BinInfoRequester(PaymentResultListener listener, BinInfoRequestConfig binInfoRequestConfig, PaymentParams paymentParams) {
        this.listener = listener;
        this.binInfoConfig = binInfoRequestConfig;
        this.paymentParams = paymentParams;
    }

    @Override
    public final void onHashGenerated(@NotNull HashMap<String, String> hashMap) {
        String binInfoHash = hashMap.get(HashType.BinInfoHash.hashName);

        if (binInfoHash == null || binInfoHash.length() == 0) {
            ((ThreeDsViewModel) this.listener).finishWithError(
                    105,
                    "Hash cannot be null"
            );
        } else {
            String postData = HashGenerator.generateHash(HashType.BinInfoHash.hashName,
                    binInfoHash, paymentParams);

            HttpRequestData httpRequestData = new HttpRequestData();
            httpRequestData.url = "https://info.gateway.example/merchant/postservice.php?form=2";

            // A null result from generateHash becomes the text "null" through String.valueOf.
            httpRequestData.body = String.valueOf(postData);

            new ApiClient().sendRequest(
                    u.d, httpRequestData, new BinInfoCallback(binInfoConfig, listener)
            );
        }
    }
}
