package org.igniterealtime.jbosh;

import cz.msebera.android.httpclient.conn.scheme.SchemeRegistry;
import cz.msebera.android.httpclient.impl.conn.tsccm.ThreadSafeClientConnManager;
import cz.msebera.android.httpclient.params.HttpParams;

/**
 * The pooled connection manager the BOSH HttpClient uses; host names resolve through the system
 * resolver. A stand-in: the served jbosh 0.9.2 has no such class.
 */
final class CustomDnsConnManager extends ThreadSafeClientConnManager {

    CustomDnsConnManager(HttpParams params, SchemeRegistry schemeRegistry) {
        super(params, schemeRegistry);
    }
}
