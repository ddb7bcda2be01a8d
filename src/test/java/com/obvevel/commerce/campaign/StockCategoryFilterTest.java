/*
 * Covers the inventory dashboard's filter sheet. The first test opens it and follows the category
 * section into the category sheet. It ticks Men/Shirts under Apparel, closes that sheet with Done
 * and checks the chip, then applies, expecting inv-1 and inv-2 to remain of the four items. The
 * second test opens the filter sheet, rotates the activity and waits until no filter sheet is
 * left.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterCategoryBottomSheet;
import com.obvevel.commerce.ui.ims.model.ImsFilters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.stream.Collectors;

/**
 * The filter sheet's category section opens the category tree; a ticked sub-category comes back
 * as a chip, and applying the filter leaves only that category's stock in the list.
 */
@RunWith(RobolectricTestRunner.class)
public class StockCategoryFilterTest {

    @Test
    public void stockFilteredByCategory() throws Exception {
        InventoryDashboardActivity activity = Seller.open("inventoryDashboardMenu", InventoryDashboardActivity.class);
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        // The poll also requires the category filter's groups to be non-null, so the category data
        // is loaded before the category section is opened.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && ImsFilters.findCategoryFilter(activity.viewModel.filters).groups != null);

        Screen.tap(Screen.view(activity, "consFilterList"));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterBottomSheet.class) != null);
        View filterSheet = Seller.fragment(activity, ImsFilterBottomSheet.class).requireView();
        Screen.tap(Screen.scrollTo(filterSheet.findViewById(R.id.incFilterCategory)));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterCategoryBottomSheet.class) != null);
        View categorySheet = Seller.fragment(activity, ImsFilterCategoryBottomSheet.class).requireView();

        // The Apparel group opens to its sub-categories; Men/Shirts is ticked.
        Screen.tap(Seller.shown(categorySheet, "Apparel"));
        Screen.tap(Seller.shown(categorySheet, "Men/Shirts"));
        Screen.tap(Screen.scrollTo(categorySheet.findViewById(R.id.btnDone)));
        // The chip is checked only after the category sheet is gone, since Done closes it and the
        // pick then shows in the filter sheet.
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterCategoryBottomSheet.class) == null);
        // The chip joins group and sub-category: Apparel with Men/Shirts gives Apparel/Men/Shirts.
        assertEquals(List.of("Apparel/Men/Shirts"), Screen.texts(filterSheet.findViewById(R.id.chipGroupCategories)));

        Screen.tap(Screen.scrollTo(filterSheet.findViewById(R.id.btApplyFilter)));
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        Screen.waitUntil(() -> adapter.getItemCount() == 2);
        // Ids are sorted so the check doesn't depend on the order the adapter lists them in.
        assertEquals(List.of("inv-1", "inv-2"), adapter.snapshot().getItems().stream()
                .map(item -> item.getId()).sorted().collect(Collectors.toList()));
    }

    @Test
    public void theFilterSheetTurnedWithThePhoneCloses() throws Exception {
        InventoryDashboardActivity activity = Seller.open("inventoryDashboardMenu", InventoryDashboardActivity.class);
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Screen.tap(Screen.view(activity, "consFilterList"));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterBottomSheet.class) != null);

        // Its apply listener came from the screen, so the sheet made again closes.
        InventoryDashboardActivity turned = Screen.turn(activity);
        // Only the sheet's absence in the new activity is checked here.
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(ImsFilterBottomSheet.class::isInstance));
    }
}
