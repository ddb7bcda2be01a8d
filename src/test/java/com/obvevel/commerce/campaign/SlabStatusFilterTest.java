package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.adapter.SellerDiscountAdapter;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.FilterBottomSheetFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The schemes by status: picking "Live" in the status sheet leaves the live scheme alone in the list. */
@RunWith(RobolectricTestRunner.class)
public class SlabStatusFilterTest {

    @Test
    public void liveStatusKeepsTheLiveScheme() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.waitUntil(() -> Seller.fragment(activity, SellerSlabDiscountFragment.class) != null);
        View screen = Seller.fragment(activity, SellerSlabDiscountFragment.class).requireView();
        RecyclerView schemes = screen.findViewById(R.id.rcvSlabDiscountSchemes);
        Screen.waitUntil(() -> schemes.getAdapter() != null && schemes.getAdapter().getItemCount() == 3);

        Screen.tap(screen.findViewById(R.id.statusFilterView));
        Screen.waitUntil(() -> Seller.fragment(activity, FilterBottomSheetFragment.class) != null);
        RecyclerView statuses = Seller.fragment(activity, FilterBottomSheetFragment.class).requireView().findViewById(R.id.listFilter);
        Screen.tap(Seller.row(statuses, 1));

        SellerDiscountAdapter adapter = (SellerDiscountAdapter) schemes.getAdapter();
        Screen.waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("MONSOON", adapter.snapshot().get(0).getDiscountCode());
        assertEquals("Status: Live", ((TextView) screen.findViewById(R.id.statusFilterView)).getText().toString());
    }
}
