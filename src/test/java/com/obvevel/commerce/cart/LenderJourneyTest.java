package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A lender's web journey: once the lender (here MUTHOOT; SETTLE takes the same lines) has set up
 * the buyer's credit line, the drawer's pay later opens the lender's repayment page.
 */
@RunWith(RobolectricTestRunner.class)
public class LenderJourneyTest {

    @Test
    public void payLaterCardOpensTheLendersRepaymentPage() throws Exception {
        // Ganesh Traders' MUTHOOT line is set up: its statement page is on the lender's site.
        DashboardActivity activity = Screen.logIn("+919800000031").get();
        String soa = Backend.server().url() + "lender/muthoot/soa";
        Screen.waitUntil(() -> "MUTHOOT".equals(Pref.getString("KEY_FI_ID", ""))
                && "ACTIVATION_DONE".equals(Pref.getPayLaterActivationStatus()) && !activity.getPayLaterUrl().isEmpty());
        Screen.openDrawer(activity);
        Screen.tap(Screen.scrollTo(activity.findViewById(activity.getResources().getIdentifier("llPayLater", "id", "com.obvevel.commerce"))));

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
