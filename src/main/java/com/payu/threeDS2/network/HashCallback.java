/*
 * Stores the hash generated for the configured HashType on the session's PaymentParams, appends an
 * SDK descriptor to its platform data, then builds payment post data and publishes it to the view
 * model with the loading flag cleared. It writes through the shared session, so later readers of
 * session.paymentParams see the new hash and platform data.
 */
package com.payu.threeDS2.network;

import java.util.HashMap;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.payu.paymentparamhelper.HashType;
import com.payu.paymentparamhelper.PaymentParams;
import com.payu.paymentparamhelper.PostData;
import com.payu.paymentparamhelper.PostDataBuilder;
import com.payu.threedsbase.interfaces.listeners.HashGeneratedListener;
import com.payu.threedsui.viewmodel.ViewModelHolder;

public final class HashCallback implements HashGeneratedListener {
    public final HashType paymentParams;
    public final SdkSession session;
    public final ViewModelHolder viewModel;

    @Override
    public final void onHashGenerated(@NotNull HashMap<String, String> hashMap) {
        // A map without the hashName key yields null, which is stored as the hash as is.
        String hash = hashMap.get(paymentParams.hashName);
        session.paymentParams.setHash(hash);
        session.paymentParams.setSdkInfo(null);
        PaymentParams params = session.paymentParams;
        String sdkPlatformData = params.getSdkPlatformData();
        JSONArray sdkArray = new JSONArray();
        JSONObject sdk = new JSONObject();
        try {
            // Existing platform data is parsed and the descriptor appended, so each call adds one
            // more entry, e.g. an array of one object becomes two; if parsing fails, the empty
            // array created above is kept and "[]" is stored.
            if (sdkPlatformData == null) {
                sdkArray = new JSONArray();
            } else {
                sdkArray = new JSONArray(sdkPlatformData);
            }
            sdk.put("platform", "android");
            sdk.put("name", "ThreeDS");
            sdk.put("version", "1.0.14");
            sdkArray.put(sdk);
        } catch (JSONException ex) {
        }
        params.setSdkPlatformData(sdkArray.toString());
        PostData postData = new PostDataBuilder(session.paymentParams, "CC").getPaymentPostParams();
        String result = postData.getResult();
        viewModel.viewModel.isLoading.postValue(Boolean.FALSE);
        viewModel.viewModel.paymentPostData.postValue(result);
    }

    public HashCallback(HashType paymentParams, SdkSession session, ViewModelHolder viewModel) {
        this.paymentParams = paymentParams;
        this.session = session;
        this.viewModel = viewModel;
    }
}
