package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.appcompat.app.AlertDialog;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * A buyer with no SMS consent on record is asked for it on the dashboard, after the terms check;
 * accepting it stores the consent on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class SmsConsentTest {

    @Test
    public void smsConsentIsAskedAfterLoginAndStored() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();

        // No consent is on record: the dashboard asks for it once the terms are known accepted.
        Screen.waitUntil(() -> shown(activity, "btnClose") instanceof AlertDialog);
        assertTrue(Screen.texts(shown(activity, "btnClose").getWindow().getDecorView()).stream().anyMatch(t -> t.contains("SMS")));
        Screen.tap(shown(activity, "btnClose").findViewById(id(activity, "btnAccept")));
        Screen.waitUntil(() -> server.section("dashboard").getAsJsonObject("smsConsent").has("org-1001"));
    }

    private static Dialog shown(DashboardActivity activity, String idName) {
        return ShadowDialog.getShownDialogs().stream()
                .filter(d -> d.isShowing() && d.findViewById(id(activity, idName)) != null).findFirst().orElse(null);
    }

    private static int id(DashboardActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
