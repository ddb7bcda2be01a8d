/*
 * Drives the slab discount screen from its scheme list into one scheme's details. Both tests open
 * the screen as a seller, tap the scheme shown as MONSOON and wait for its details to load. One
 * checks the Live status and the displayed date format, then opts out and checks the consent and
 * the button. The other presses back and expects the list fragment to return within the same
 * activity.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment;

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
        Screen.waitUntil(() -> "MONSOON".equals(Seller.text(activity, "txtCode")) && "Live".equals(Seller.text(activity, "txtStatus")));
        // The dates read as the list shows them, not as the server sends them.
        assertTrue(Seller.text(activity, "txtStartEndDate").matches("\\d\\d [A-Z][a-z]{2} 2024 - \\d\\d [A-Z][a-z]{2} 2099"));
        View optOut = Screen.view(activity, "btnOptOut");
        assertEquals(View.VISIBLE, optOut.getVisibility());

        // The button is scrolled into view before the tap; only after the consent reads Rejected
        // is it expected to be gone.
        Screen.tap(Screen.scrollTo(optOut));
        Screen.waitUntil(() -> "Rejected".equals(Seller.text(activity, "txtConsent")));
        assertEquals(View.GONE, optOut.getVisibility());
    }

    @Test
    public void backFromASchemesDetailsShowsTheListAgain() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.tap(Seller.shown(activity.getWindow().getDecorView(), "MONSOON"));
        Screen.waitUntil(() -> "MONSOON".equals(Seller.text(activity, "txtCode")));

        // Back goes through the dispatcher, so a registered callback can return to the list
        // instead of closing the activity; isFinishing being false shows the activity stayed.
        activity.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(activity.isFinishing());
        Screen.waitUntil(() -> Seller.fragment(activity, SellerSlabDiscountFragment.class) != null);
    }
}
