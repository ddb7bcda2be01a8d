/*
 * Wraps an OkHttp request body so that writing it reports upload progress. Each writeTo call puts
 * a fresh ProgressSink around the network sink, buffers it, and lets the wrapped body write
 * through it. The sink calls the listener with the bytes written so far and the total length.
 * Content length and type come straight from the wrapped body, so the request headers match what
 * is written.
 */
package com.obvevel.commerce.ui.order.viewmodel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.RealBufferedSink;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Wraps another OkHttp RequestBody and reports progress via the provided callback.
 */
public final class ProgressRequestBody extends RequestBody {

    @NotNull
    public final RequestBody requestBody;
    @NotNull
    public final Function2<Long, Long, Unit> progressListener;

    public ProgressRequestBody(@NotNull RequestBody requestBody,
            @NotNull Function2<? super Long, ? super Long, Unit> progressListener) {
        this.requestBody = requestBody;
        this.progressListener = (Function2<Long, Long, Unit>) progressListener;
    }

    @Override
    public final void writeTo(@NotNull BufferedSink sink) throws IOException {
        // A new sink per call restarts the byte count at zero if the body is written again.
        // Passing this means the total is read through this wrapper's contentLength.
        ProgressSink progressSink = new ProgressSink(sink, this, progressListener);
        BufferedSink buffered = new RealBufferedSink(progressSink);
        requestBody.writeTo(buffered);
        // Without the flush, bytes still held in the buffer would neither reach the network nor be
        // counted, and progress could stop short of the total.
        buffered.flush();
    }

    @Override
    public final long contentLength() throws IOException {
        return requestBody.contentLength();
    }

    @Nullable
    @Override
    public final MediaType contentType() {
        return requestBody.contentType();
    }
}
