package com.obvevel.commerce.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Signs a seeded user in and waits for the app's calls to the stub server to come back. */
final class Help {
    private Help() {
    }

    /** Signs in +919800000001 (org-1001, a registered buyer), as the login screens leave it. */
    static void signIn(StubServer server) throws Exception {
        String mobile = "+919800000001";
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.putString("MOBILE NUMBER", "9800000001");
        Pref.setOnboardingStatus("REGISTERED");
    }

    static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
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
        return activity.findViewById(ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce"));
    }

    static JsonObject help(StubServer server) {
        return server.state.getAsJsonObject("help");
    }
}
