package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;


/**
 * A new number, with referrals switched on by the app config, applies a referral code from the home banner: an unknown
 * code shows the server's reason on the field; a known one is stored and closes the sheet.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferralTest {

    @Test
    public void newBuyerAppliesAReferralCode() throws Exception {
        // A new number: its org is just created, and the app config turns referrals on.
        DashboardActivity activity = Screen.logIn("+919800000541").get();
        StubServer server = Backend.server();
        assertEquals("CREATED", Pref.getOnboardingStatus());

        // The banner lies in the drawer's account items, below its menu.
        DrawerTest.tapItem(activity, "llReferenceEarnBanner");
        // Other sheets of the home screen may be open too: take the one holding the code field.
        Dialog sheet = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d.isShowing() && d.findViewById(id(activity, "editTextReferralCode")) != null) {
                sheet = d;
            }
        }
        EditText code = sheet.findViewById(id(activity, "editTextReferralCode"));
        Screen.type(code, "NOPE");
        Screen.tap(sheet.findViewById(id(activity, "btnApplyCode")));
        TextInputLayout field = sheet.findViewById(id(activity, "textInputReferralCode"));
        Screen.waitUntil(() -> field.getError() != null);
        // The sheet says why: the server's reason.
        assertEquals("Invalid referral code", field.getError().toString());
        assertFalse(server.section("dashboard").getAsJsonObject("referrals").has(Pref.getOrgId()));

        Screen.type(code, "WELCOME");
        Screen.tap(sheet.findViewById(id(activity, "btnApplyCode")));
        Dialog shown = sheet;
        Screen.waitUntil(() -> !shown.isShowing());
        assertTrue(server.section("dashboard").getAsJsonObject("referrals").getAsJsonObject(Pref.getOrgId())
                .get("referralCode").getAsString().equals("WELCOME"));
    }

    private static int id(DashboardActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
