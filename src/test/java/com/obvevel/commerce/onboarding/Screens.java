package com.obvevel.commerce.onboarding;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import org.robolectric.shadows.ShadowDialog;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.function.BooleanSupplier;

/** Waits for the app's background calls to the stub server to come back to the main thread. */
final class Screens {
    private Screens() {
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

    /** Logs in as the OTP screen does, for tests that begin behind it; returns the user's state. */
    static JsonObject signIn(StubServer server, String mobile) throws Exception {
        post(server, "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = post(server, "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
        JsonObject user = server.state.getAsJsonObject("onboarding").getAsJsonObject("users").getAsJsonObject(mobile);
        Pref.putString("KEY_ORG_ID", user.get("orgId").getAsString());
        return user;
    }

    private static JsonObject post(StubServer server, String path, String body) throws Exception {
        HttpRequest request = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .POST(HttpRequest.BodyPublishers.ofString(body))
                .build();
        return JsonParser.parseString(HttpClient.newHttpClient().send(request, HttpResponse.BodyHandlers.ofString()).body())
                .getAsJsonObject();
    }

    static <T extends View> T view(Activity activity, String idName) {
        int id = ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce");
        Dialog dialog = ShadowDialog.getLatestDialog();
        T view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }
}
