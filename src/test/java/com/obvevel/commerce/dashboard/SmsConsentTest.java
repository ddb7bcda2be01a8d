package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.gson.JsonNull;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A new user on the dashboard first accepts the terms, then is asked for SMS consent; accepting
 * it stores the consent on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsConsentTest {

    @Test
    public void termsThenSmsConsentAreAcceptedAndStored() throws Exception {
        StubServer server = Backend.server();
        server.section("dashboard").add("smsConsent", JsonNull.INSTANCE);
        Dashboard.signIn(server, "+919800000033");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        // The rate card sheet and the consent dialog may open over the terms sheet: each is found
        // by its views.
        Screen.waitUntil(() -> shown(activity, "checkBoxTerms") instanceof BottomSheetDialog);
        Dialog terms = shown(activity, "checkBoxTerms");
        View accept = terms.findViewById(id(activity, "btnAccept"));
        ((CompoundButton) terms.findViewById(id(activity, "checkBoxTerms"))).setChecked(true);
        assertFalse(accept.isEnabled());
        ((CompoundButton) terms.findViewById(id(activity, "checkBoxLogisticsAndPayments"))).setChecked(true);
        assertTrue(accept.isEnabled());
        accept.performClick();
        Screen.waitUntil(() -> Dashboard.called(server, "POST", "pauth/terms-condition/api/v1/tac"));

        Screen.waitUntil(() -> shown(activity, "btnClose") instanceof AlertDialog);
        shown(activity, "btnClose").findViewById(id(activity, "btnAccept")).performClick();
        Screen.waitUntil(() -> !server.section("dashboard").get("smsConsent").isJsonNull());
    }

    private static Dialog shown(DashboardActivity activity, String idName) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(id(activity, idName)) != null).findFirst().orElse(null);
    }

    private static int id(DashboardActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
