package com.obvevel.commerce.dashboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/** A signed-in buyer on the stub server, and waits for the app's calls to come back. */
final class Dashboard {
    private Dashboard() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        Pref.setOnboardingStatus("REGISTERED");
        Pref.setCategoryId("cat-apparel");
    }

    static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .method(method, HttpRequest.BodyPublishers.ofString(body));
        // Calls made for the signed-in user (such as a reorder into their own cart) carry its token.
        String token = Pref.getAccessToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        HttpRequest request = builder.build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    static boolean called(StubServer server, String method, String path) {
        return server.calls().stream().anyMatch(c -> c.startsWith(method + " ") && c.endsWith(path));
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

    /** The shown text view in the window that reads text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    static <T extends View> T view(Activity activity, String idName) {
        return activity.findViewById(activity.getResources().getIdentifier(idName, "id", "com.obvevel.commerce"));
    }

    /** Sets the signed-in user's organisation status on the server, as its onboarding would leave it. */
    static void setOrgStatus(StubServer server, String status) throws Exception {
        call(server, "GET", "pauth/revamped-onboarding/api/v1/user", "");
        String me = null;
        for (java.util.Map.Entry<String, com.google.gson.JsonElement> e : server.section("sessions").entrySet()) {
            if (Pref.getAccessToken().equals(e.getValue().getAsJsonObject().get("accessToken").getAsString())) {
                me = e.getValue().getAsJsonObject().get("userId").getAsString();
            }
        }
        server.section("dashboard").getAsJsonObject("users").getAsJsonObject(me).getAsJsonArray("orgDetails")
                .get(0).getAsJsonObject().addProperty("status", status);
    }
}
