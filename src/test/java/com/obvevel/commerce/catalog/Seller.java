package com.obvevel.commerce.catalog;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.stub.server.StubServer;

import java.io.InputStreamReader;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/**
 * The seller of the seeded catalog (Asha Traders, org-1001) logged in on the stub server, the
 * way the login screens leave the app: tests begin on the catalog screens behind the login.
 */
public final class Seller {
    static final String MOBILE = "+919800000001";

    private Seller() {
    }

    public static StubServer login() throws Exception {
        StubServer server = Backend.server();
        signIn(server, MOBILE);
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.setOnboardingStatus("SELLER");
        Pref.setPreferredLanguage("en");
        // One server serves the whole run: each test starts from the seeded catalog.
        JsonObject live = server.state.getAsJsonObject("catalog");
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                Seller.class.getResourceAsStream("/seed/catalog.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        synchronized (server.state) {
            // Search lists the catalog's published products themselves: it follows the reseeded ones.
            JsonArray listed = server.state.getAsJsonObject("search").getAsJsonArray("products");
            live.getAsJsonArray("products").forEach(listed::remove);
            seed.entrySet().forEach(e -> live.add(e.getKey(), e.getValue()));
            for (JsonElement p : live.getAsJsonArray("products")) {
                if ("PUBLISHED".equals(p.getAsJsonObject().get("state").getAsString())) {
                    listed.add(p);
                }
            }
        }
        return server;
    }

    public static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
    }

    public static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    public static void waitUntil(BooleanSupplier done) throws InterruptedException {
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
