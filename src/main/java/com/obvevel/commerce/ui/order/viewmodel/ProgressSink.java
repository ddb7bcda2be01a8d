/*
 * Forwarding sink that passes every write on to its delegate and then reports progress. It keeps a
 * running byte total and calls the listener with that total and the request body's content length
 * after each write.
 */
package com.obvevel.commerce.ui.order.viewmodel;

import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import okhttp3.RequestBody;
import okio.Buffer;
import okio.ForwardingSink;
import okio.Sink;

import org.jetbrains.annotations.NotNull;

/**
 * A sink that counts how many bytes have been written and forwards progress updates.
 */
public final class ProgressSink extends ForwardingSink {

    @NotNull
    public final RequestBody requestBody;

    @NotNull
    public final Function2<Long, Long, Unit> progressListener;

    public long bytesWritten;

    public ProgressSink(@NotNull Sink delegate, @NotNull RequestBody requestBody,
            @NotNull Function2<? super Long, ? super Long, Unit> progressListener) {
        super(delegate);
        this.requestBody = requestBody;
        this.progressListener = (Function2<Long, Long, Unit>) progressListener;
    }

    @Override
    public final void write(@NotNull Buffer source, long byteCount) throws IOException {
        // The delegate writes first, so the count and the listener only see bytes the delegate
        // accepted. If the write throws, neither is updated. The total is asked for on every write
        // and can be -1 when the body's length is unknown.
        super.write(source, byteCount);
        bytesWritten += byteCount;
        progressListener.invoke(bytesWritten, requestBody.contentLength());
    }
}
