package com.obvevel.commerce.testing;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The steps all parts' tests share: sign in and call the stand-in server, wait for a screen, read it. */
public final class Screen {
    private Screen() {
    }

    public interface Check {
        boolean done() throws Exception;
    }

    /** Signs the number in as the login screens do (OTP sent, then verified) and keeps its token. */
    public static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
    }

    /**
     * Signs the number in and opens the home screen, as the login screens leave the app: the
     * home's own call for the user stores its organisation and onboarding status.
     */
    public static DashboardActivity home(StubServer server, String mobile) throws Exception {
        signIn(server, mobile);
        DashboardActivity home = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        waitUntil(() -> !Pref.getOrgId().isEmpty());
        return home;
    }

    /** Calls the server directly; calls made for the signed-in user carry its token. */
    public static JsonObject call(StubServer server, String method, String path, String body) throws Exception {
        HttpRequest.Builder builder = HttpRequest.newBuilder(URI.create(server.url() + path))
                .header("Content-Type", "application/json")
                .method(method, body.isEmpty() && "GET".equals(method)
                        ? HttpRequest.BodyPublishers.noBody() : HttpRequest.BodyPublishers.ofString(body));
        String token = Pref.getAccessToken();
        if (token != null && !token.isEmpty()) {
            builder.header("Authorization", "Bearer " + token);
        }
        String answer = HttpClient.newHttpClient().send(builder.build(), HttpResponse.BodyHandlers.ofString()).body();
        return JsonParser.parseString(answer).getAsJsonObject();
    }

    /** Runs the main looper until the check holds; after 15 s fails, naming the server's last calls. */
    public static void waitUntil(Check done) throws Exception {
        long end = System.currentTimeMillis() + 15000;
        while (!done.done()) {
            if (System.currentTimeMillis() > end) {
                List<String> calls = Backend.server().calls();
                throw new AssertionError("timed out waiting for the screen; last calls: "
                        + calls.subList(Math.max(0, calls.size() - 8), calls.size()));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    public static <T extends View> T view(Activity activity, String idName) {
        return activity.findViewById(ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce"));
    }

    /** The texts the view and its children show, in layout order. */
    public static List<String> texts(View view) {
        List<String> out = new ArrayList<>();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            out.add(((TextView) view).getText().toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                out.addAll(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return out;
    }
}
