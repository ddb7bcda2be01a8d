/*
 * Drives the search screen reached from the scheme list's search icon. The test waits for the list
 * fragment, taps the icon, then waits for the search fragment and its three schemes. It types into
 * the search field: a two-letter query leaves the list at three, and the full name monsoon narrows
 * it to one.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.sellerSlabDiscount.SellerSlabBasedActivity;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabDiscountFragment;
import com.obvevel.commerce.ui.sellerSlabDiscount.fragments.SellerSlabSearchFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Searching the seller's schemes: two letters don't search yet; a name narrows the list to its scheme. */
@RunWith(RobolectricTestRunner.class)
public class SlabSearchTest {

    @Test
    public void searchByNameNarrowsTheSchemes() throws Exception {
        SellerSlabBasedActivity activity = Seller.open("slabDiscountMenu", SellerSlabBasedActivity.class);
        Screen.waitUntil(() -> Seller.fragment(activity, SellerSlabDiscountFragment.class) != null);
        Screen.tap(Seller.fragment(activity, SellerSlabDiscountFragment.class).requireView().findViewById(R.id.imgSearch));
        Screen.waitUntil(() -> Seller.fragment(activity, SellerSlabSearchFragment.class) != null);
        android.view.View search = Seller.fragment(activity, SellerSlabSearchFragment.class).requireView();
        // The list is looked up in the search fragment's own view, which uses the same id as the
        // list screen's.
        RecyclerView list = search.findViewById(R.id.rcvSlabDiscountSchemes);
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);

        EditText field = search.findViewById(R.id.edtSearch);
        // Two letters are too few to search, so after the wait the list must still hold all three
        // schemes.
        Screen.type(field, "mo");
        Screen.waitUntil(() -> true);
        assertEquals(3, list.getAdapter().getItemCount());
        Screen.type(field, "monsoon");
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 1);
    }
}
