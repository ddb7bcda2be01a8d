package com.obvevel.commerce.api.helper.interceptors;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Pattern;

import kotlin.collections.h0;
import kotlin.text.q;

import okhttp3.a0;
import okhttp3.b0;
import okhttp3.c0;
import okhttp3.g0;
import okhttp3.internal.d;
import okhttp3.internal.http.g;
import okhttp3.k0;
import okhttp3.l0;
import okhttp3.m0;
import okhttp3.n0;
import okhttp3.z;

import okio.h;

import org.jetbrains.annotations.NotNull;

/**
 * Requests gzip and hands a decompressed body downstream.
 */
public final class GzipResponseInterceptor implements b0 {
    @Override
    @NotNull
    public final l0 a(@NotNull b0.a interceptorChain) throws IOException {
        g chain = (g) interceptorChain;
        g0 request = chain.f;
        z.a headersBuilder = request.d_3.c();
        // OkHttp only decompresses transparently when it added Accept-Encoding itself, so with
        // this header set explicitly, the unpacking below must happen here.
        headersBuilder.a("Accept-Encoding", "gzip");
        new LinkedHashMap<>();
        a0 url = request.b;
        String method = request.c_3;
        k0 requestBody = request.e_3;
        Map tags;
        // Tags are copied so the rebuilt request carries the same tags as the original.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            Map requestTags = request.f_3;
            tags = new LinkedHashMap<>(requestTags);
        }
        request.d_3.c();
        z.a rebuiltHeaders = headersBuilder.d().c();
        if (url == null) {
            throw new IllegalStateException("url == null".toString());
        }
        z build = rebuiltHeaders.d();
        byte[] emptyBytes = d.a_4;
        Map unmodifiableMap = tags.isEmpty() ? h0.a : Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        l0 response = chain.c(new g0(url, method, build, requestBody, unmodifiableMap));
        // Only responses that pass the gzip check on Content-Encoding are unpacked. All others are
        // returned exactly as received.
        if (l0.b(response, "Content-Encoding") != null && q.j(l0.b(response, "Content-Encoding"), "gzip", false)) {
            m0 responseBody = response.h;
            if (responseBody != null) {
                okio.q gzipSource = new okio.q(responseBody.c());
                h buffer = new h();
                buffer.x(gzipSource);
                // The whole decompressed body is held in memory as text before the body is
                // rebuilt.
                String responseData = buffer.p0();
                c0 contentType = responseBody.b();
                Charset charset = kotlin.text.b.b;
                if (contentType != null) {
                    Pattern mediaTypePattern = c0.d;
                    Charset declaredCharset = contentType.a(null);
                    // If no charset is declared, the content type gets "; charset=utf-8" appended
                    // so readers decode the text the same way it is re-encoded here.
                    if (declaredCharset == null) {
                        c0.a mediaTypeCompanion = c0.f_3;
                        contentType = c0.a.b(contentType + "; charset=utf-8");
                    } else {
                        charset = declaredCharset;
                    }
                }
                h decodedBuffer = new h().C0(responseData, 0, responseData.length(), charset);
                long originalLength = decodedBuffer.b_3;
                n0 decodedBody = new n0(decodedBuffer, contentType, originalLength);
                z.a responseHeadersBuilder = response.g.c();
                // Content-Encoding is dropped so nothing downstream tries to decompress again.
                // Content-Length is replaced with the decoded length.
                responseHeadersBuilder.f("Content-Encoding");
                responseHeadersBuilder.f("Content-Length");
                responseHeadersBuilder.a("Content-Length", String.valueOf(originalLength));
                z responseHeaders = responseHeadersBuilder.d();
                // Percentage saved, guarded against a zero length. Example: 1000 decoded bytes
                // against 300 compressed gives (1000-300)*100/1000 = 70.
                long ratio = originalLength == 0L ? 0L : (originalLength - responseBody.a()) * 100 / originalLength;
                timber.log.a.a_4.f("GZip Compressed = %d, Original = %d , Ratio = %d", responseBody.a(), originalLength, ratio);
                l0.a responseBuilder = new l0.a(response);
                responseBuilder.d(responseHeaders);
                responseBuilder.g = decodedBody;
                responseBuilder.d = response.d;
                response = responseBuilder.a();
            }
        }
        return response;
    }
}
