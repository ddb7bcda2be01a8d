/*
 * Checks two parts of the slab discount screen against the backend's schemes. One test opens the
 * upcoming scheme BULK101, whose consent starts as NEW, joins it and expects the consent to read
 * Joined with the join button hidden. The other reads the order count in the insights summary,
 * picks a period in the period sheet and expects the count and the filter label to follow. The
 * orders helper reads that count for the polls.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.FilterBottomSheetFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Slab discount schemes: the list, joining an upcoming scheme, which changes its consent, and the insights by period. */
@RunWith(RobolectricTestRunner.class)
public class SlabDiscountTest {

    @Test
    public void joiningAnUpcomingSchemeRecordsTheConsent() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        RecyclerView schemes = Screen.view(activity, "rcvSlabDiscountSchemes");
        // Waiting for all three schemes means the BULK101 row is listed before it is tapped.
        Screen.waitUntil(() -> schemes.getAdapter() != null && schemes.getAdapter().getItemCount() == 3);

        // The upcoming scheme waits for the seller: its details offer joining.
        Screen.tap(Seller.shown(activity.getWindow().getDecorView(), "BULK101"));
        Screen.waitUntil(() -> "BULK101".equals(Seller.text(activity, "txtCode")) && "NEW".equals(Seller.text(activity, "txtConsent")));
        Screen.tap(Screen.scrollTo(Screen.view(activity, "btnOptIn")));
        Screen.waitUntil(() -> "Joined".equals(Seller.text(activity, "txtConsent")));
        assertEquals(View.GONE, Screen.view(activity, "btnOptIn").getVisibility());
    }

    @Test
    public void insightsFollowTheChosenPeriod() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.waitUntil(() -> "2".equals(orders(activity)));
        // The summary's period sheet: the last three months hold one more order.
        Screen.tap(Screen.view(activity, "dateFilterView"));
        Screen.waitUntil(() -> Seller.fragment(activity, FilterBottomSheetFragment.class) != null);
        RecyclerView periods = Seller.fragment(activity, FilterBottomSheetFragment.class).requireView().findViewById(R.id.listFilter);
        // Index 2 of the sheet's list is the last-three-months row, as the label check below bears
        // out; with it the count goes from 2 to 3.
        Screen.tap(Seller.row(periods, 2));
        Screen.waitUntil(() -> "3".equals(orders(activity)));
        assertEquals(activity.getString(R.string.last_3_months), Seller.text(activity, "dateFilterView"));
    }

    /**
     * Returns null while the orders row isn't found, so a poll made before the summary appears
     * reads false instead of throwing.
     */
    private static String orders(SellerSlabBasedActivity activity) {
        View row = Screen.view(activity, "incNumberOfOrder");
        return row == null ? null : ((TextView) row.findViewById(R.id.txtValue)).getText().toString();
    }
}
