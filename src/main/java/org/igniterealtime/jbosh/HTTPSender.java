package org.igniterealtime.jbosh;

/**
 * Sends BOSH bodies to the connection manager over HTTP.
 */
interface HTTPSender {

    void init(BOSHClientConfig config);

    HTTPResponse send(CMSessionParams params, AbstractBody body);

    void destroy();
}
