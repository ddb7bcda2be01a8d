package com.obvevel.commerce.profile;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;

/** Signs a seller in on the stub server and waits for the app's calls to come back. */
final class Account {
    private Account() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        Pref.putString("MOBILE NUMBER", mobile);
        Pref.putString("KEY_ORG_ID", "org-" + mobile.replaceAll("\\D", ""));
    }

    static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .header("Authorization", "Bearer " + Pref.getAccessToken())
                .method(method, HttpRequest.BodyPublishers.ofString(body))
                .build();
        String answer = HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    interface Check {
        boolean done() throws Exception;
    }

    static void waitUntil(Check done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.done()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for the screen");
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }
}
