/*
 * Exercises the status sheet of the scheme list. The first test opens the sheet from the status
 * filter view, taps its second row and expects the adapter to keep only MONSOON and the label to
 * read Status: Live. The second opens the sheet, rotates the activity with Screen.turn and waits
 * until no status sheet is left in the new activity. It then looks up the list fragment again and
 * repeats the pick, so filtering is shown to work on the recreated screen.
 */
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
        // Index 1 is the row that gives Live, as the assertions below check.
        Screen.tap(Seller.row(statuses, 1));

        // Cast so snapshot() can read the remaining schemes themselves rather than only their
        // count.
        SellerDiscountAdapter adapter = (SellerDiscountAdapter) schemes.getAdapter();
        Screen.waitUntil(() -> adapter.getItemCount() == 1);
        assertEquals("MONSOON", adapter.snapshot().get(0).getDiscountCode());
        assertEquals("Status: Live", ((TextView) screen.findViewById(R.id.statusFilterView)).getText().toString());
    }

    @Test
    public void theStatusSheetTurnedWithThePhoneClosesAndOpensAgain() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.waitUntil(() -> Seller.fragment(activity, SellerSlabDiscountFragment.class) != null);
        View screen = Seller.fragment(activity, SellerSlabDiscountFragment.class).requireView();
        Screen.waitUntil(() -> ((RecyclerView) screen.findViewById(R.id.rcvSlabDiscountSchemes)).getAdapter() != null);
        Screen.tap(screen.findViewById(R.id.statusFilterView));
        Screen.waitUntil(() -> Seller.fragment(activity, FilterBottomSheetFragment.class) != null);

        // Its statuses and listener came from the schemes screen, so the sheet made again closes.
        SellerSlabBasedActivity turned = Screen.turn(activity);
        // Views and fragments from before the turn belong to the old activity, so everything below
        // is fetched anew from turned; both conditions are needed so the list fragment exists
        // before its view is read.
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(FilterBottomSheetFragment.class::isInstance)
                && Seller.fragment(turned, SellerSlabDiscountFragment.class) != null);
        View again = Seller.fragment(turned, SellerSlabDiscountFragment.class).requireView();
        RecyclerView schemes = again.findViewById(R.id.rcvSlabDiscountSchemes);
        Screen.waitUntil(() -> schemes.getAdapter() != null && schemes.getAdapter().getItemCount() == 3);
        Screen.tap(again.findViewById(R.id.statusFilterView));
        Screen.waitUntil(() -> Seller.fragment(turned, FilterBottomSheetFragment.class) != null);
        RecyclerView statuses = Seller.fragment(turned, FilterBottomSheetFragment.class).requireView().findViewById(R.id.listFilter);
        Screen.tap(Seller.row(statuses, 1));
        // schemes comes from the recreated fragment, so this count proves the new screen applies
        // the pick.
        Screen.waitUntil(() -> schemes.getAdapter().getItemCount() == 1);
        assertEquals("Status: Live", ((TextView) again.findViewById(R.id.statusFilterView)).getText().toString());
    }
}
