package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Slab discount schemes: the list, and joining an upcoming scheme, which changes its consent. */
@RunWith(RobolectricTestRunner.class)
public class SlabDiscountTest {

    @Test
    public void joiningAnUpcomingSchemeRecordsTheConsent() throws Exception {
        Seller.signIn(Backend.server());
        SellerSlabBasedActivity activity = Robolectric.buildActivity(SellerSlabBasedActivity.class).setup().get();
        Seller.waitUntil(() -> activity.viewModel.getPageCount().getValue() != null);
        assertEquals(Integer.valueOf(3), activity.viewModel.getPageCount().getValue().getData());

        activity.viewModel.updateDiscountConsent("ACCEPTED", "org-seller-1", false, "BULK101", "");
        Seller.waitUntil(() -> activity.viewModel.getConsentResult().getValue() != null);
        assertEquals("ACCEPTED", activity.viewModel.getConsentResult().getValue().getData().getData().getSecond());

        // A live scheme's consent is closed: the server refuses and the screen gets the error.
        activity.viewModel.updateDiscountConsent("DECLINED", "org-seller-1", false, "MONSOON", "");
        Seller.waitUntil(() -> !activity.viewModel.getConsentResult().getValue().getData().isSuccess());
    }
}
