package com.obvevel.commerce.dashboard;

import static com.obvevel.commerce.testing.Screen.call;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

/** A signed-in buyer on the stub server, the calls it made, and the dashboard's settings. */
final class Dashboard {
    private Dashboard() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        Screen.signIn(server, mobile);
        Pref.setOnboardingStatus("REGISTERED");
        Pref.setCategoryId("cat-apparel");
    }

    static boolean called(StubServer server, String method, String path) {
        return server.calls().stream().anyMatch(c -> c.startsWith(method + " ") && c.endsWith(path));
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
