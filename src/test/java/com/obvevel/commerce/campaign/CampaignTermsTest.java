/*
 * Opens the upcoming cmp-summer campaign with CampaignProductsTest.openJoined. It then checks that
 * tapping the terms hint starts SecureWebActivity with the campaign's termsAndConditionUrl as its
 * WEB_URL extra. The expected URL is read from the server's own campaign listing, so the test
 * checks that the app passes on exactly what the server sent.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.web.SecureWebActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A campaign's details show its offer, and its terms open in the secure web screen. */
@RunWith(RobolectricTestRunner.class)
public class CampaignTermsTest {

    @Test
    public void termsOpenFromTheDetails() throws Exception {
        StubServer server = Backend.server();
        SellerCampaignActivity activity = CampaignProductsTest.openJoined(server, "Live_Upcoming_Campaigns", "cmp-summer");
        String terms = CampaignProductsTest.campaign(server, "Live_Upcoming_Campaigns", "cmp-summer")
                .get("termsAndConditionUrl").getAsString();

        Screen.tap(Screen.scrollTo(Screen.view(activity, "textTermsHint")));
        // Nothing is cleared before this, so it relies on the terms tap being the first activity
        // start this screen records.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SecureWebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(terms, next.getStringExtra("WEB_URL"));
    }
}
