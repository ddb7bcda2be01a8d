package com.obvevel.commerce.testing;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The stand-in back end for tests: one server for the whole test run, started on first use, so
 * that the app's clients, built once, keep pointing at it.
 */
public final class Backend {
    private static StubServer server;
    private static Object application;

    private Backend() {
    }

    public static synchronized StubServer server() {
        // Each test gets a new application, but Pref keeps its store, cache and session values in
        // statics: drop them on a test's first call, so no test reads another's sign-in or flags.
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            Pref.preferences = null;
            Pref.cache.evictAll();
            Pref.sessionData.clear();
        }
        if (server == null) {
            try {
                server = new StubServer().start(0);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return server;
    }
}
