package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventorySortingBottomSheet;
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;

/**
 * A warehouse's stock, edited in bulk and saved, then filtered to low stock and edited again; the
 * list then shows the server's new quantity. Back over unsaved edits asks before discarding them.
 * The sort sheet turns the list's order.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    /** The seller opens the drawer's seller section and its inventory, and waits for the warehouse's four items. */
    static InventoryDashboardActivity open() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000091").get();
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(Screen.view(dashboard, "sellerSectionHeader")));
        Screen.tap(Screen.scrollTo(Screen.view(dashboard, "inventoryDashboardMenu")));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class, next).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> "Jaipur stock point".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        return activity;
    }

    /** The shown view in the root that reads the text. */
    static View showing(View root, String text) {
        ArrayList<View> found = new ArrayList<>();
        root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.stream().filter(v -> text.contentEquals(((TextView) v).getText())).findFirst().orElse(null);
    }

    @Test
    public void filterThenBulkUpdateStockAndDiscardOnBack() throws Exception {
        InventoryDashboardActivity activity = open();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");

        // The screen and its stock column say what they show before Bulk edit is ever opened.
        assertEquals("Inventory", Seller.text(activity, "txtHeaderTitle"));
        assertEquals("Available", Seller.text(activity, "txtAvailable"));
        // Outside Bulk edit the rows hold no quantity editor; the allocated count has its label.
        assertEquals(View.GONE, list.getChildAt(0).findViewById(R.id.vwQuantitySelection).getVisibility());
        assertTrue(Screen.texts(list.getChildAt(0)).contains(activity.getString(R.string.allocated)));
        // Over the whole list, the rows left as they are are no update: the save sends the one typed into.
        Screen.tap(Screen.view(activity, "btnBulkEdit"));
        Screen.type(list.getChildAt(0).findViewById(R.id.vwQuantitySelection), "150");
        Screen.tap(Screen.view(activity, "btnBulkEdit"));
        Screen.waitUntil(() -> !activity.hasUnsavedChanges());

        Screen.tap(Screen.view(activity, "consFilterList"));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterBottomSheet.class) != null);
        View filters = Seller.fragment(activity, ImsFilterBottomSheet.class).requireView();
        Screen.tap(showing(filters, "Low Stock"));
        Screen.tap(filters.findViewById(R.id.btApplyFilter));
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 1 && list.getChildCount() == 1);
        assertEquals("inv-2", ((InventoryItemAdapter) list.getAdapter()).snapshot().get(0).getId());

        Screen.tap(Screen.view(activity, "btnBulkEdit"));
        Screen.type(list.getChildAt(0).findViewById(R.id.vwQuantitySelection), "25");
        assertEquals(activity.getString(R.string.save), ((TextView) Screen.view(activity, "btnBulkEdit")).getText().toString());
        Screen.tap(Screen.view(activity, "btnBulkEdit"));
        // Saved stock of 25 is no longer low, so the low stock filter now finds nothing.
        Screen.waitUntil(() -> !activity.hasUnsavedChanges() && list.getAdapter().getItemCount() == 0);

        Screen.tap(Screen.view(activity, "btnBulkEdit"));
        activity.onBackPressed();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsChangesDiscardDialog.class) != null);
        Screen.tap(Seller.fragment(activity, ImsChangesDiscardDialog.class).requireView().findViewById(R.id.btnDiscard));
        Screen.waitUntil(activity::isFinishing);
    }

    @Test
    public void oldestFirstReversesTheLatestFirstOrder() throws Exception {
        InventoryDashboardActivity activity = open();
        InventoryItemAdapter adapter = (InventoryItemAdapter) ((RecyclerView) Screen.view(activity, "rcvInventoryListing")).getAdapter();
        String latest = adapter.snapshot().get(0).getId();
        String oldest = adapter.snapshot().get(3).getId();

        Screen.tap(Screen.view(activity, "consSortList"));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsInventorySortingBottomSheet.class) != null);
        View sheet = Seller.fragment(activity, ImsInventorySortingBottomSheet.class).requireView();
        // Tapping the date row turns "latest first" to "oldest first".
        Screen.tap(showing(sheet, "Latest First"));
        Screen.tap(sheet.findViewById(R.id.btnApply));
        Screen.waitUntil(() -> adapter.getItemCount() == 4 && oldest.equals(adapter.snapshot().get(0).getId()));
        assertEquals(latest, adapter.snapshot().get(3).getId());
    }
}
