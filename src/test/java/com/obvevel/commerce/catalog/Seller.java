package com.obvevel.commerce.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.stub.server.StubServer;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The seller of the seeded catalog (Asha Traders, org-1001) logged in on the stub server, the
 * way the login screens leave the app: tests begin on the catalog screens behind the login.
 */
final class Seller {
    static final String MOBILE = "+919800000001";

    private Seller() {
    }

    static StubServer login() throws Exception {
        StubServer server = Backend.server();
        call(server, "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + MOBILE + "\"}");
        JsonObject tokens = call(server, "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + MOBILE + "\",\"otp\":\"" + server.otps.get(MOBILE) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.setOnboardingStatus("SELLER");
        return server;
    }

    private static JsonObject call(StubServer server, String path, String body) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = c.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }

    static void waitUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 15000;
        while (!done.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    static <T extends View> T view(Activity activity, String idName) {
        int id = ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce");
        return activity.findViewById(id);
    }
}
