/*
 * Runnable that ResponseCallback.onFailure posts to the main thread; when run, it reports a
 * generic error with code 1 and the milliseconds since startTime.
 */
package com.payu.threeDS2.network;

import com.payu.threeDS2.interfaces.listeners.ApiResponseListener;

public final class FailureNotifier implements Runnable {
    public final ApiResponseListener listener;
    public final long startTime;

    @Override
    public final void run() {
        // notify failure
        listener.onError(1, "Something went wrong, please try again", System.currentTimeMillis() - startTime);
    }

    public FailureNotifier(ApiResponseListener listener, long startTime) {
        this.listener = listener;
        this.startTime = startTime;
    }
}
