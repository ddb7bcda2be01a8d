package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A seller's dashboard loads the seller's details and discount count from the server and shows the
 * seller banner with the promo-code and slab entries.
 */
@RunWith(RobolectricTestRunner.class)
public class SellerBannerTest {

    @Test
    public void sellerSeesTheSellerBanner() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000091").get();
        StubServer server = Backend.server();

        Screen.waitUntil(() -> Dashboard.called(server, "GET", "pauth/seller/api/v1/seller")
                && Dashboard.called(server, "GET", "pauth/seller/api/v1/discount/seller/count")
                && Screen.view(activity, "kycBanner").getVisibility() == View.VISIBLE);
        View banner = Screen.view(activity, "kycBanner");
        assertEquals(activity.getString(com.obvevel.commerce.R.string.seller_verified_message),
                ((TextView) banner.findViewById(com.obvevel.commerce.R.id.tvStatus)).getText().toString());
        assertTrue(Screen.view(activity, "llKnowMoreSlab").getVisibility() == View.VISIBLE);
        assertTrue(Screen.view(activity, "llPromoCode").getVisibility() == View.VISIBLE);
        // The home asks the seller to act on its two open full-truck-load orders.
        Screen.waitUntil(() -> "Orders that need your action: 2".equals(((TextView) Screen.view(activity, "textRequestOrderQuantity")).getText().toString())
                && Screen.view(activity, "viewActionRequestLayout").isShown());
    }
}
