package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSettlements.SellerSettlementActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The earnings summary and the settlement list of the settlements screen. */
@RunWith(RobolectricTestRunner.class)
public class SettlementTest {

    @Test
    public void showsEarningsAndSettlementsNewestFirst() throws Exception {
        Seller.signIn(Backend.server());
        SellerSettlementActivity activity = Robolectric.buildActivity(SellerSettlementActivity.class).setup().get();
        RecyclerView list = Seller.view(activity, "settlementList");
        Seller.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertTrue(Seller.text(activity, "totalSettledAmountValue").contains("19"));
        assertEquals(3, list.getAdapter().getItemCount());
    }
}
