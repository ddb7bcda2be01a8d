package com.obvevel.commerce.testing;

import androidx.core.content.FileProvider;

import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.config.Config;
import com.obvevel.commerce.api.model.config.Features;
import com.obvevel.commerce.api.model.config.Metadata;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.lang.reflect.Field;
import java.util.Map;

/**
 * The stand-in back end for tests: one server for the whole test run, started on first use, so
 * that the app's clients, built once, keep pointing at it. Each test finds it freshly seeded, as
 * after a restart: a test's first call resets it.
 */
public final class Backend {
    private static StubServer server;
    private static Object application;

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
        // Each test gets a new application, but Pref keeps its store, cache and session values in
        // statics: drop them on a test's first call, so no test reads another's sign-in or flags.
        if (RuntimeEnvironment.getApplication() != application) {
            application = RuntimeEnvironment.getApplication();
            Screen.stopDashboards();
            server.reset();
            // The feature flags the splash copies from the app config are statics too: a new
            // test starts from the defaults, as a freshly started app does.
            AppConfig.Companion.saveAppConfig(new AppConfig(new Metadata(), new Features(), null, new Config(), null));
            Pref.preferences = null;
            Pref.cache.evictAll();
            Pref.sessionData.clear();
            // FileProvider keeps the roots it read (under the last test's data folder) in a static too.
            try {
                Field roots = FileProvider.class.getDeclaredField("sCache");
                roots.setAccessible(true);
                ((Map<?, ?>) roots.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            // A sandbox of other settings (native graphics) has its own server: point the app at this one.
            System.setProperty(StubServer.SETTING, server.url());
        }
        return server;
    }
}
