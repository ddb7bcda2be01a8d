/*
 * Runnable posted on the poller's pollHandler that sends one VERIFY request each time it runs.
 */
package com.payu.socketverification.polling;

import com.payu.socketverification.util.SocketUtils;

public final class VerifyRunnable implements Runnable {
    public final PaymentStatusPoller poller;

    public VerifyRunnable(PaymentStatusPoller paymentStatusPoller) {
        this.poller = paymentStatusPoller;
    }

    @Override
    public final void run() {
        synchronized (SocketUtils.class) {
        }
        poller.sendRequest("VERIFY");
    }
}
