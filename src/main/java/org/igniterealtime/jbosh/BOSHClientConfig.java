package org.igniterealtime.jbosh;

import java.net.URI;

/**
 * Where a BOSH client connects: the connection manager's URI and an optional HTTP proxy.
 */
public final class BOSHClientConfig {
    private final URI uri;
    private final String proxyHost;
    private final int proxyPort;

    public BOSHClientConfig(URI uri, String proxyHost, int proxyPort) {
        this.uri = uri;
        this.proxyHost = proxyHost;
        this.proxyPort = proxyPort;
    }

    public URI getURI() {
        return uri;
    }

    public String getProxyHost() {
        return proxyHost;
    }

    public int getProxyPort() {
        return proxyPort;
    }
}
