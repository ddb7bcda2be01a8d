package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.FilterBottomSheetFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Slab discount schemes: the list, joining an upcoming scheme, which changes its consent, and the insights by period. */
@RunWith(RobolectricTestRunner.class)
public class SlabDiscountTest {

    @Test
    public void joiningAnUpcomingSchemeRecordsTheConsent() throws Exception {
        Seller.signIn(Backend.server());
        SellerSlabBasedActivity activity = Robolectric.buildActivity(SellerSlabBasedActivity.class).setup().get();
        Screen.waitUntil(() -> activity.viewModel.getPageCount().getValue() != null);
        assertEquals(Integer.valueOf(3), activity.viewModel.getPageCount().getValue().getData());

        activity.viewModel.updateDiscountConsent("ACCEPTED", "org-1091", false, "BULK101", "");
        Screen.waitUntil(() -> activity.viewModel.getConsentResult().getValue() != null);
        assertEquals("ACCEPTED", activity.viewModel.getConsentResult().getValue().getData().getData().getSecond());

        // A live scheme's consent is closed: the server refuses and the screen gets the error.
        activity.viewModel.updateDiscountConsent("DECLINED", "org-1091", false, "MONSOON", "");
        Screen.waitUntil(() -> !activity.viewModel.getConsentResult().getValue().getData().isSuccess());
    }

    @Test
    public void insightsFollowTheChosenPeriod() throws Exception {
        Seller.signIn(Backend.server());
        SellerSlabBasedActivity activity = Robolectric.buildActivity(SellerSlabBasedActivity.class).setup().get();
        Screen.waitUntil(() -> "2".equals(orders(activity)));
        // The summary's period sheet: the last three months hold one more order.
        Screen.view(activity, "dateFilterView").performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, FilterBottomSheetFragment.class) != null);
        RecyclerView periods = Seller.fragment(activity, FilterBottomSheetFragment.class).requireView().findViewById(R.id.listFilter);
        periods.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        periods.layout(0, 0, 1080, 1920);
        periods.findViewHolderForAdapterPosition(2).itemView.performClick();
        Screen.waitUntil(() -> "3".equals(orders(activity)));
        assertEquals(activity.getString(R.string.last_3_months), Seller.text(activity, "dateFilterView"));
    }

    private static String orders(SellerSlabBasedActivity activity) {
        View row = Screen.view(activity, "incNumberOfOrder");
        return row == null ? null : ((TextView) row.findViewById(R.id.txtValue)).getText().toString();
    }
}
