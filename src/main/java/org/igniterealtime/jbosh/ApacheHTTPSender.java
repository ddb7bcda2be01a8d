/*
 * Sends BOSH requests through a pooled Apache-style HTTP client. init stores the config and builds
 * the client. send rebuilds the client if it is missing, then hands a snapshot of client and
 * config to a new ApacheHTTPResponse. destroy shuts down the connection manager and clears both
 * fields. An instance lock guards cfg and httpClient. A static lock serializes client construction
 * across all instances.
 */
package org.igniterealtime.jbosh;

import cz.msebera.android.httpclient.util.Args;

import cz.msebera.android.httpclient.HttpHost;
import cz.msebera.android.httpclient.HttpVersion;
import cz.msebera.android.httpclient.client.HttpClient;
import cz.msebera.android.httpclient.conn.scheme.PlainSocketFactory;
import cz.msebera.android.httpclient.conn.scheme.Scheme;
import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.conn.ssl.SSLSocketFactory;
import cz.msebera.android.httpclient.conn.ssl.X509HostnameVerifier;
import cz.msebera.android.httpclient.impl.client.DefaultHttpClient;
import cz.msebera.android.httpclient.params.BasicHttpParams;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

final class ApacheHTTPSender implements HTTPSender {
    /**
     * Shared by every instance. Building a client changes the hostname verifier on the shared
     * factory returned by SSLSocketFactory.getSocketFactory(), so builds must not overlap.
     */
    private static final Lock syncLock = new ReentrantLock();
    private BOSHClientConfig cfg;
    private HttpClient httpClient;
    private final Lock lock = new ReentrantLock();

    public ApacheHTTPSender() {
    }

    private static HttpClient initHttpClient(BOSHClientConfig config) {
        Lock initLock = syncLock;
        initLock.lock();
        BasicHttpParams params = new BasicHttpParams();
        // Caps the pool at 100 connections in total. Both timeouts are 30000 ms, one for
        // connecting and one for waiting on socket reads. Expect-continue is turned off so request
        // bodies are sent without waiting for a 100 response.
        params.setParameter("http.conn-manager.max-total", 100);
        params.setParameter("http.protocol.version", HttpVersion.HTTP_1_1);
        params.setParameter("http.protocol.expect-continue", Boolean.FALSE);
        params.setParameter("http.socket.timeout", 30000);
        params.setParameter("http.connection.timeout", 30000);
        // A proxy is set only when config, proxy host and proxy port are all present. A null
        // config or a port of 0 means a direct connection.
        if (!(config == null || config.getProxyHost() == null || config.getProxyPort() == 0)) {
            params.setParameter("http.route.default-proxy", new HttpHost(config.getProxyHost(), config.getProxyPort(), null));
        }
        SchemeRegistry schemeRegistry = new SchemeRegistry();
        schemeRegistry.register(new Scheme("http", new PlainSocketFactory(), 80));
        SSLSocketFactory sslFactory = SSLSocketFactory.getSocketFactory();
        // Replace the hostname verifier of the shared SSL socket factory
        X509HostnameVerifier hostnameVerifier = SSLSocketFactory.STRICT_HOSTNAME_VERIFIER;
        Args.notNull(hostnameVerifier, "Hostname verifier");
        sslFactory.setHostnameVerifier(hostnameVerifier);
        // HTTPS goes to port 443 through the factory that now uses the strict verifier; plain HTTP
        // uses port 80 above.
        schemeRegistry.register(new Scheme("https", sslFactory, 443));
        // This connection manager is what destroy later shuts down.
        CustomDnsConnManager manager = new CustomDnsConnManager(params, schemeRegistry);
        DefaultHttpClient client = new DefaultHttpClient(manager, params);
        initLock.unlock();
        return client;
    }

    @Override
    public void destroy() {
        this.lock.lock();
        try {
            HttpClient client = this.httpClient;
            if (client != null) {
                client.getConnectionManager().shutdown();
            }
        } finally {
            // Cleared in finally, so a failed shutdown still leaves the sender empty. The next
            // send then rebuilds the client from a null config, which means no proxy.
            this.cfg = null;
            this.httpClient = null;
            this.lock.unlock();
        }
    }

    @Override // org.igniterealtime.jbosh.HTTPSender
    public void init(BOSHClientConfig config) {
        this.lock.lock();
        try {
            this.cfg = config;
            this.httpClient = initHttpClient(config);
        } finally {
            this.lock.unlock();
        }
    }

    @Override // org.igniterealtime.jbosh.HTTPSender
    public HTTPResponse send(CMSessionParams params, AbstractBody body) {
        this.lock.lock();
        HttpClient client;
        BOSHClientConfig config;
        try {
            // Covers a send before init or after destroy.
            if (this.httpClient == null) {
                this.httpClient = initHttpClient(this.cfg);
            }
            // Client and config are copied under the lock so the pair passed on comes from the
            // same state, even if init or destroy runs right after.
            client = this.httpClient;
            config = this.cfg;
        } finally {
            this.lock.unlock();
        }
        // The response is created outside the lock
        return new ApacheHTTPResponse(client, config, params, body);
    }
}
