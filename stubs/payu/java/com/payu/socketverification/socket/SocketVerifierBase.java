// Stand-in for com.payu.socketverification.socket.SocketVerifierBase (not in the served
// payu-core-networking 1.2.7): a payment-status verifier, which can be told that the user cancelled.
package com.payu.socketverification.socket;

public abstract class SocketVerifierBase {
    public abstract void onTranscationCancelled();
}
