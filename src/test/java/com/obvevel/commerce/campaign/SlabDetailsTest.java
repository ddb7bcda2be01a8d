package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** A live scheme's details offer opting out; once out, the consent reads declined and the offer goes. */
@RunWith(RobolectricTestRunner.class)
public class SlabDetailsTest {

    @Test
    public void optOutOfALiveScheme() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.tap(Seller.shown(activity.getWindow().getDecorView(), "MONSOON"));
        Screen.waitUntil(() -> "MONSOON".equals(Seller.text(activity, "txtCode")) && "LIVE".equals(Seller.text(activity, "txtStatus")));
        View optOut = Screen.view(activity, "btnOptOut");
        assertEquals(View.VISIBLE, optOut.getVisibility());

        Screen.tap(Screen.scrollTo(optOut));
        Screen.waitUntil(() -> "DECLINED".equals(Seller.text(activity, "txtConsent")));
        assertEquals(View.GONE, optOut.getVisibility());
    }
}
