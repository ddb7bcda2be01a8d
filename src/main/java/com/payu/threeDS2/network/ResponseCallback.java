/*
 * OkHttp callback for requests sent by ApiClient; it hands each outcome to the main thread by
 * posting to a Handler on the main Looper, so the queued work runs there rather than on the
 * callback thread.
 */
package com.payu.threeDS2.network;

import android.os.Handler;
import android.os.Looper;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;

public final class ResponseCallback implements Callback {
    public final ApiResponseListener listener;
    public final long startTime;
    public final ApiClient client;

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new FailureNotifier(listener, startTime));
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
        ResponseBody body = response.body();
        // Read on the callback thread before posting, so only the finished string crosses to the
        // main thread; an IOException while reading propagates out of onResponse and nothing is
        // posted.
        String responseBody = body == null ? null : body.string();
        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new ResponseDispatchTask(response, listener, startTime, client, responseBody));
    }

    public ResponseCallback(ApiResponseListener listener, long startTime, ApiClient client) {
        this.listener = listener;
        this.startTime = startTime;
        this.client = client;
    }
}
