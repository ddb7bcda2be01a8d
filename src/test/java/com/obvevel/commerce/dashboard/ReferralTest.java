package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import ch.qos.logback.core.joran.conditional.f;

/**
 * A new buyer with referrals switched on applies a referral code from the home banner: an unknown
 * code shows the server's error on the field; a known one is stored and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @After
    public void referralsOff() {
        f.e = false;
    }

    @Test
    public void newBuyerAppliesAReferralCode() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000041");
        Pref.setOnboardingStatus("CREATED");
        // The server knows this buyer's org as CREATED too, so the app's user refresh keeps it so.
        JsonObject dashboard = server.section("dashboard");
        if (!dashboard.has("users")) {
            dashboard.add("users", new JsonObject());
        }
        JsonObject me = dashboard.getAsJsonObject("user").deepCopy();
        me.getAsJsonArray("orgDetails").get(0).getAsJsonObject().addProperty("status", "CREATED");
        dashboard.getAsJsonObject("users").add("+919800000041", me);
        f.e = true;
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        Screen.view(activity, "llReferenceEarnBanner").performClick();
        // Other sheets of the home screen may be open too: take the one holding the code field.
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id(activity, "editTextReferralCode")) != null) {
                sheet = d;
            }
        }
        EditText code = sheet.findViewById(id(activity, "editTextReferralCode"));
        code.setText("NOPE");
        sheet.findViewById(id(activity, "btnApplyCode")).performClick();
        TextInputLayout field = sheet.findViewById(id(activity, "textInputReferralCode"));
        Screen.waitUntil(() -> field.getError() != null);
        assertTrue(server.section("dashboard").get("referral").isJsonNull());

        code.setText("WELCOME");
        sheet.findViewById(id(activity, "btnApplyCode")).performClick();
        Dialog shown = sheet;
        Screen.waitUntil(() -> !shown.isShowing());
        assertTrue(server.section("dashboard").getAsJsonObject("referral").get("referralCode").getAsString().equals("WELCOME"));
    }

    private static int id(DashboardActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
