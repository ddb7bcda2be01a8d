// Stand-in for the PayU socket-verification holder com.payu.socketverification.bean.SocketEventHolder
// (not in the served payu-core-networking 1.2.7): the listener told of socket events and errors.
package com.payu.socketverification.bean;

import com.payu.socketverification.interfaces.PayUSocketEventListener;

public enum SocketEventHolder {
    SINGLETON;

    public PayUSocketEventListener eventListener;
}
