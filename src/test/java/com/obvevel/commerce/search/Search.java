package com.obvevel.commerce.search;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/** A signed-in registered buyer on the stub server, and waits for the screens to show its answers. */
final class Search {
    private Search() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        call(server, "POST", "wauth/user-onboarding/api/v1/otp/send", "{\"mobile\":\"" + mobile + "\"}");
        JsonObject tokens = call(server, "POST", "wauth/user-onboarding/api/v1/otp/verify",
                "{\"mobile\":\"" + mobile + "\",\"otp\":\"" + server.otps.get(mobile) + "\"}").getAsJsonObject("data");
        Pref.setAccessToken(tokens.get("accessToken").getAsString());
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

    /** Whether the app has called this endpoint; path is matched on its start, query left out. */
    static boolean called(StubServer server, String method, String path) {
        return server.calls().stream().anyMatch(c -> c.startsWith(method + " ") && c.contains(path));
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
        return activity.findViewById(id(activity, idName));
    }

    static int id(Activity activity, String idName) {
        return activity.getResources().getIdentifier(idName, "id", "com.obvevel.commerce");
    }

    /** The visible texts of the activity's window and of every fragment shown (sheets included). */
    static List<String> shown(FragmentActivity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.addAll(shown(f));
        }
        return out;
    }

    private static List<String> shown(Fragment fragment) {
        List<String> out = new ArrayList<>();
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().getWindow() != null) {
            // A sheet's views live in its dialog's own window.
            out.addAll(texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                out.addAll(shown(child));
            }
        }
        return out;
    }

    /** The fragment with this tag anywhere in the activity, child fragments included. */
    static Fragment fragment(FragmentActivity activity, String tag) {
        return find(activity.getSupportFragmentManager().getFragments(), tag);
    }

    private static Fragment find(List<Fragment> fragments, String tag) {
        for (Fragment f : fragments) {
            if (tag.equals(f.getTag())) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager().getFragments(), tag);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Whether some visible text of the screen is this one, letter case aside. */
    static boolean shows(FragmentActivity activity, String text) {
        return shown(activity).stream().anyMatch(t -> t.equalsIgnoreCase(text));
    }

    /** The shown text view with exactly this text under view, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static List<String> texts(View view) {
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
