// Stand-in for com.payu.socketverification.socket.SocketVerificationListener (not in the served
// payu-core-networking 1.2.7): told the final result of a verification.
package com.payu.socketverification.socket;

public interface SocketVerificationListener {
    void getVerifyResponse(boolean isSuccess, String result);
}
