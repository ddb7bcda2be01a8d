package com.obvevel.commerce.onboarding;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

import org.robolectric.shadows.ShadowDialog;

/** Signs in for the onboarding tests that begin behind the login screens, and finds views in dialogs too. */
final class Screens {
    private Screens() {
    }

    /** Logs in as the OTP screen does, for tests that begin behind it; returns the user's state. */
    static JsonObject signIn(StubServer server, String mobile) throws Exception {
        Screen.signIn(server, mobile);
        JsonObject user = server.state.getAsJsonObject("onboarding").getAsJsonObject("users").getAsJsonObject(mobile);
        Pref.putString("KEY_ORG_ID", user.get("orgId").getAsString());
        return user;
    }

    /** The view with that id in the dialog showing, else in the activity. */
    static <T extends View> T view(Activity activity, String idName) {
        int id = ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce");
        Dialog dialog = ShadowDialog.getLatestDialog();
        T view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }
}
