package com.obvevel.commerce.testing;

import com.obvevel.stub.server.StubServer;

import java.io.IOException;
import java.io.UncheckedIOException;

/**
 * The stand-in back end for tests: one server for the whole test run, started on first use, so
 * that the app's clients, built once, keep pointing at it.
 */
public final class Backend {
    private static StubServer server;

    private Backend() {
    }

    public static synchronized StubServer server() {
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
