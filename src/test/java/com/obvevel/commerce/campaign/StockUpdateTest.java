/*
 * Sets one inventory item's stock through its update sheet, and checks that the sheet closes on
 * rotation. The first test finds inv-4's position in the adapter and taps that row. It then types
 * 135 into the first text field inside the custom quantity view, taps update, and polls until
 * inv-4 shows available stock 135 with four items still listed. The second test opens the sheet
 * from the first row, rotates and waits until no update sheet remains.
 */
package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventoryUpdateBottomSheet;
import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** One item's stock is set from its update sheet; the list then shows the saved quantity. */
@RunWith(RobolectricTestRunner.class)
public class StockUpdateTest {

    @Test
    public void singleItemStockIsSaved() throws Exception {
        InventoryDashboardActivity activity = Seller.open("inventoryDashboardMenu", InventoryDashboardActivity.class);
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        // The row is found by id, not a fixed index, so the list's order doesn't matter.
        Screen.tap(Seller.row(list, position(adapter, "inv-4")));

        Screen.waitUntil(() -> Seller.fragment(activity, ImsInventoryUpdateBottomSheet.class) != null);
        View sheet = Seller.fragment(activity, ImsInventoryUpdateBottomSheet.class).requireView();
        // customQuantitySelection may be a layout rather than a field, so input() digs out the
        // EditText inside it.
        Screen.type(Screen.scrollTo(input(sheet.findViewById(R.id.customQuantitySelection))), "135");
        Screen.tap(Screen.scrollTo(sheet.findViewById(R.id.btnUpdateInventory)));

        // position() must be at least 0 before get() is called with it; the && short-circuit keeps
        // get(-1) from running while inv-4 is missing from the list.
        Screen.waitUntil(() -> adapter.getItemCount() == 4 && position(adapter, "inv-4") >= 0
                && "135".equals(adapter.snapshot().get(position(adapter, "inv-4")).getAvailableStock()));
    }

    @Test
    public void theUpdateSheetTurnedWithThePhoneCloses() throws Exception {
        InventoryDashboardActivity activity = Seller.open("inventoryDashboardMenu", InventoryDashboardActivity.class);
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        Screen.tap(Seller.row(list, 0));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsInventoryUpdateBottomSheet.class) != null);

        // Its item and listener came from the list, so the sheet made again closes.
        InventoryDashboardActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> turned.getSupportFragmentManager().getFragments().stream().noneMatch(ImsInventoryUpdateBottomSheet.class::isInstance));
    }

    /**
     * Scans the adapter's snapshot in order and returns the first index whose item has the id.
     * Null entries are skipped, and -1 means the id wasn't found.
     */
    private static int position(InventoryItemAdapter adapter, String id) {
        for (int i = 0; i < adapter.snapshot().size(); i++) {
            InventoryItem item = adapter.snapshot().get(i);
            if (item != null && id.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Depth-first search: returns the view itself if it is an EditText, else the first EditText
     * found among its children in order, else null.
     */
    private static EditText input(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText found = input(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
