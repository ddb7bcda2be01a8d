/*
 * Validates HttpRequestData, builds one OkHttp request from it and enqueues it, and
 * ResponseCallback later delivers the outcome to the given ApiResponseListener. A validation
 * failure goes straight to onError with code 1 and the elapsed milliseconds, and nothing is sent.
 * Each sendRequest builds its own OkHttpClient and overwrites the call field, so the field holds
 * only the latest enqueued call.
 */
package com.payu.threeDS2.network;

import io.ktor.http.u;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import kotlin.text.x;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.j0;
import okhttp3.internal.connection.RealCall;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;

public final class ApiClient {
    /**
     * Stays null until a request passes validation, then is replaced by each later request that
     * does.
     */
    @Nullable
    public RealCall call;

    public final void sendRequest(@NotNull u method, @NotNull HttpRequestData requestData,
            @NotNull ApiResponseListener listener) {
        // Taken before validation so error paths and callbacks measure from one start, e.g. start
        // 1000 and a failure at 1012 reports 12.
        long startTime = System.currentTimeMillis();
        u postMethod = u.d;
        // A non-empty body is required only on the branch where f.g accepts method and u.d; the
        // endpoint is checked afterwards for every method, so a request missing both reports only
        // the body error.
        if (ch.qos.logback.core.net.ssl.f.g(method, postMethod)) {
            String body = requestData.body;
            if (body == null || body.length() == 0) {
                // notify request body missing
                listener.onError(1, "Request body missing", System.currentTimeMillis() - startTime);
                return;
            }
        }
        String endpoint = requestData.endpoint;
        if (endpoint == null || endpoint.length() == 0) {
            listener.onError(1, "API endpoint path missing", System.currentTimeMillis() - startTime);
            return;
        }
        OkHttpClient.Builder okHttpBuilder = new OkHttpClient.Builder();
        TimeUnit unit = TimeUnit.SECONDS;
        okHttpBuilder.c(10L, unit);
        okHttpBuilder.g(10L, unit);
        okHttpBuilder.e(10L, unit);
        OkHttpClient client = new OkHttpClient(okHttpBuilder);
        MediaType mediaType = MediaType.Companion.a("application/x-www-form-urlencoded");
        Request.Builder requestBuilder = new Request.Builder();
        requestBuilder.a("accept", "application/json");
        if (ch.qos.logback.core.net.ssl.f.g(method, postMethod)) {
            String postBody = requestData.body;
            Charset bodyCharset = kotlin.text.b.b;
            // The media type string has no charset parameter, so charset(null) returns null and
            // the branch below appends utf-8 while bodyCharset keeps kotlin.text.b.b.
            Charset charset = mediaType.charset(null);
            if (charset == null) {
                mediaType = MediaType.Companion.b(mediaType + "; charset=utf-8");
            } else {
                bodyCharset = charset;
            }
            // postBody is non-null here because the earlier check on this same branch returned on
            // a null or empty body.
            byte[] bytes = postBody.getBytes(bodyCharset);
            int length = bytes.length;
            okhttp3.internal.d.c(bytes.length, 0, length);
            requestBuilder.f(new j0(bytes, mediaType, length, 0));
            requestBuilder.i(requestData.endpoint);
        } else {
            // Values are URL-encoded and joined as key=value&. HashMap order is unspecified,
            // so parameter order can vary, e.g. {a=1} gives "a=1&" before x.Z.
            String paramString = "";
            HashMap<String, Object> params = requestData.params;
            if (params != null) {
                for (Map.Entry<String, Object> entry : params.entrySet()) {
                    paramString = paramString + encodeParam(entry.getKey()) + "=" + encodeParam(entry.getValue()) + "&";
                }
            }
            requestBuilder.i(requestData.endpoint + "?" + x.Z(paramString));
        }
        HashMap<String, String> headers = requestData.headers;
        if (headers != null) {
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.a(entry.getKey(), entry.getValue());
            }
        }
        (call = (RealCall) client.newCall(requestBuilder.b()))
                .enqueue(new ResponseCallback(listener, startTime, this));
    }

    /**
     * String.valueOf turns a null into "null" before encoding; e.g. "a b&c" becomes "a+b%26c".
     * UTF-8 must exist on every Java platform, so the catch only converts the checked exception.
     */
    private static String encodeParam(Object value) {
        try {
            return URLEncoder.encode(String.valueOf(value), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
