package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A lender's web journey: once the lender (here MUTHOOT; SETTLE takes the same lines) has set up
 * the buyer's credit line, the dashboard's pay-later card opens the lender's repayment page.
 */
@RunWith(RobolectricTestRunner.class)
public class LenderJourneyTest {

    @Test
    public void payLaterCardOpensTheLendersRepaymentPage() throws Exception {
        StubServer server = Backend.server();
        Screen.signIn(server, "+919800000098");
        Pref.setOnboardingStatus("REGISTERED");
        String soa = server.url() + "lender/muthoot/soa";
        JsonObject line = new JsonObject(); // as the lender's onboarding leaves it
        line.addProperty("activationStatus", "ACTIVATION_DONE");
        line.addProperty("limitSetUp", true);
        line.addProperty("fiCode", "MUTHOOT");
        line.addProperty("sanctionedLimit", 50000.0);
        line.addProperty("unUtilizedLimit", 50000.0);
        line.addProperty("soaUrl", soa);
        server.section("creditLines").add("+919800000098", line);

        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Screen.waitUntil(() -> "MUTHOOT".equals(Pref.getString("KEY_FI_ID", ""))
                && "ACTIVATION_DONE".equals(Pref.getPayLaterActivationStatus()) && !activity.getPayLaterUrl().isEmpty());
        activity.findViewById(activity.getResources().getIdentifier("llPayLater", "id", "com.obvevel.commerce")).performClick();

        Intent[] journey = new Intent[1];
        Screen.waitUntil(() -> {
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                if (i.getComponent() != null && SecureWebActivity.class.getName().equals(i.getComponent().getClassName())) {
                    journey[0] = i;
                }
            }
            return journey[0] != null;
        });
        assertEquals("WEB_JOURNEY_MUTHOOT", journey[0].getStringExtra("WEB_JOURNEY"));
        SecureWebActivity web = Robolectric.buildActivity(SecureWebActivity.class, journey[0]).setup().get();
        WebView page = web.findViewById(web.getResources().getIdentifier("webview", "id", "com.obvevel.commerce"));
        assertEquals(soa, shadowOf(page).getLastLoadedUrl());
    }
}
