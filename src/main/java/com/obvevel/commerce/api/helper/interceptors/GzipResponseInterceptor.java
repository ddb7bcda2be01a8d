/*
 * Requests gzip responses and inflates them here, so code further up the chain reads plain bytes.
 * The request is copied with an added Accept-Encoding header and sent down the chain. A response
 * marked gzip is read fully through a GzipSource into a buffer, wrapped as a new body, and given
 * headers that match the inflated bytes. Other responses pass through unchanged.
 */
package com.obvevel.commerce.api.helper.interceptors;

import java.io.IOException;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.text.StringsKt;

import okhttp3.Headers;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;
import okhttp3.internal.http.RealInterceptorChain;

import okio.Buffer;
import okio.GzipSource;

import timber.log.Timber;

import org.jetbrains.annotations.NotNull;

public final class GzipResponseInterceptor implements Interceptor {
    @Override
    @NotNull
    public final Response intercept(@NotNull Interceptor.Chain interceptorChain) throws IOException {
        RealInterceptorChain chain = (RealInterceptorChain) interceptorChain;
        Request request = chain.request();
        Headers.Builder headersBuilder = request.headers().newBuilder();
        // Because the header is set explicitly, OkHttp does not inflate the response itself and
        // leaves the gzip bytes for this interceptor.
        headersBuilder.add("Accept-Encoding", "gzip");
        new LinkedHashMap<>();
        HttpUrl url = request.url();
        String method = request.method();
        RequestBody requestBody = request.body();
        // The request is rebuilt from itself, so it keeps its url, method, body and tags.
        request.headers().newBuilder();
        Headers.Builder rebuiltHeaders = headersBuilder.build().newBuilder();
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        Headers build = rebuiltHeaders.build();
        Response response = chain.proceed(request.newBuilder().method(method, requestBody).headers(build).build());
        // The match is case-sensitive, so only an exact "gzip" value is inflated.
        if (response.header("Content-Encoding") != null && StringsKt.equals(response.header("Content-Encoding"), "gzip", false)) {
            ResponseBody responseBody = response.body();
            if (responseBody != null) {
                Buffer buffer = new Buffer();
                // Closing the gzip source also closes the original body's source once all bytes
                // are read.
                try (GzipSource gzipSource = new GzipSource(responseBody.source())) {
                    buffer.writeAll(gzipSource);
                }
                // The whole decompressed body is held in memory as raw bytes before the body is
                // rebuilt.
                MediaType contentType = responseBody.contentType();
                // If no charset is declared, the content type gets "; charset=utf-8" appended
                // so readers decode the bytes as UTF-8, the default.
                if (contentType != null && contentType.charset(null) == null) {
                    contentType = MediaType.get(contentType + "; charset=utf-8");
                }
                // This is the inflated size, not the size sent over the wire.
                long originalLength = buffer.size();
                ResponseBody decodedBody = ResponseBody.create(buffer, contentType, originalLength);
                Headers.Builder responseHeadersBuilder = response.headers().newBuilder();
                responseHeadersBuilder.removeAll("Content-Encoding");
                // Dropping Content-Encoding and resetting Content-Length to the inflated size
                // keeps later readers from inflating again or trusting the compressed length.
                responseHeadersBuilder.removeAll("Content-Length");
                responseHeadersBuilder.add("Content-Length", String.valueOf(originalLength));
                Headers responseHeaders = responseHeadersBuilder.build();
                // Percent saved, guarded against a zero-length body: 300 compressed bytes
                // inflating to 1000 give (1000 - 300) * 100 / 1000 = 70.
                long ratio = originalLength == 0L ? 0L : (originalLength - responseBody.contentLength()) * 100 / originalLength;
                Timber.d("GZip Compressed = %d, Original = %d , Ratio = %d", responseBody.contentLength(), originalLength, ratio);
                Response.Builder responseBuilder = response.newBuilder();
                responseBuilder.headers(responseHeaders);
                responseBuilder.body(decodedBody);
                responseBuilder.message(response.message());
                response = responseBuilder.build();
            }
        }
        return response;
    }
}
