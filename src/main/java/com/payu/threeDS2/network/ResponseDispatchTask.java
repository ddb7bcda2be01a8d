/*
 * Each constructor fixes dispatchType, and the same shared fields hold different objects for each
 * type; run casts them back. Type 0 turns the value of e_3 and the body into one listener call,
 * with the time elapsed since start. Type 1 builds an ApiErrorRequest from the failed request and
 * its exception, logs it with timber, and reports it using the stored token.
 */
package com.payu.threeDS2.network;

import com.google.gson.JsonObject;
import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;
import com.obvevel.commerce.api.helper.interceptors.ApiErrorInterceptor;
import com.obvevel.commerce.api.model.analytics.ApiErrorRequest;

import okhttp3.g0;
import okhttp3.l0;

import org.json.JSONObject;

// Either hands an HTTP response to its listener (type 0) or reports a failed API call (type 1)
public final class ResponseDispatchTask implements Runnable {

    /**
     * Holds the response for type 0 and the interceptor for type 1.
     */
    public final Object payload;
    /**
     * Holds the listener for type 0 and the request for type 1.
     */
    public final Object context;
    public final long startTimeMillis;
    /**
     * Holds the ApiClient for type 0, which run does not read, and the exception for type 1.
     */
    public final Object extra;
    /**
     * Holds the response body for type 0 and the bearer token for type 1.
     */
    public final String accessToken;
    public final int dispatchType;

    public ResponseDispatchTask(l0 response, ApiResponseListener listener, long start, ApiClient apiClient, String body) {
        this.dispatchType = 0;
        this.payload = response;
        this.context = listener;
        this.startTimeMillis = start;
        this.extra = apiClient;
        this.accessToken = body;
    }

    public ResponseDispatchTask(ApiErrorInterceptor interceptor, g0 request, Exception exception, long start, String body) {
        this.dispatchType = 1;
        this.payload = interceptor;
        this.context = request;
        this.extra = exception;
        this.startTimeMillis = start;
        this.accessToken = body;
    }

    @Override
    public final void run() {
        switch (dispatchType) {
            case 0: {

                l0 response = (l0) payload;
                ApiResponseListener listener = (ApiResponseListener) context;
                long start = startTimeMillis;
                String body = accessToken;

                // Mapping by value: 504 gives onError(504, "Gateway timeout."), any other value of
                // 500 or more gives onError(500); for example, 503 yields 500 with the generic
                // message.
                if (response.e_3 == 504) {

                    long end = System.currentTimeMillis();
                    long responseTime = end - start;
                    listener.onError(504, "Gateway timeout.", responseTime);

                } else if (response.e_3 >= 500) {

                    long end = System.currentTimeMillis();
                    long responseTime = end - start;
                    listener.onError(500, "Something went wrong, please try again", responseTime);

                } else {
                    // The body counts as valid only if it parses as a JSON object; a null body,
                    // plain text or a JSON array all fail here.
                    boolean isValidJson = false;
                    try {
                        new JSONObject(body);
                        isValidJson = true;
                    } catch (Exception e1) {
                        // body is not JSON
                    }

                    // Only 200 with a valid body succeeds; for example, 201 with valid JSON still
                    // becomes onError(500).
                    if (isValidJson && response.e_3 == 200) {
                        long end = System.currentTimeMillis();
                        long responseTime = end - start;
                        boolean isEmpty = body == null || body.length() == 0;
                        listener.onSuccess(isEmpty ? "" : body, responseTime);

                    } else {
                        long end = System.currentTimeMillis();
                        long responseTime = end - start;
                        listener.onError(500, "Something went wrong, please try again", responseTime);
                    }
                }
                return;
            }
            default: {

                ApiErrorInterceptor interceptor = (ApiErrorInterceptor) payload;
                g0 request = (g0) context;
                Exception exception = (Exception) extra;
                long start = startTimeMillis;
                String token = accessToken;

                JsonObject jsonObject = new JsonObject();
                String bodyString = interceptor.bodyToString(request);

                String requestId = request.b("request-id");

                // A missing request id becomes an empty string.
                if (requestId == null) {
                    requestId = "";
                }

                String url = request.b.j;

                String errorMessage = exception.getMessage();
                ApiErrorRequest errorRequest = new ApiErrorRequest(
                        requestId,
                        url,
                        bodyString,
                        errorMessage,
                        start,
                        0,
                        jsonObject
                );

                timber.log.a.a_4.f(errorRequest.toString());

                // The token is sent with a "Bearer " prefix, and the interceptor's callback
                // receives the outcome of the report call.
                interceptor.getApiService().reportApiError("Bearer " + token, errorRequest).s(interceptor.callback);
                return;
            }
        }
    }
}
