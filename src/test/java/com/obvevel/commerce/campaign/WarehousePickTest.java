package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet;
import com.obvevel.commerce.testing.Screen;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping the store name opens the stock locations (the inactive one left out, but a fulfilment
 * centre whose address is inactive, marked so); picking another
 * shows its name and its own stock.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehousePickTest {

    @Test
    public void pickedWarehouseShowsItsStock() throws Exception {
        InventoryDashboardActivity activity = Seller.open("inventoryDashboardMenu", InventoryDashboardActivity.class);
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> "Jaipur stock point".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        Screen.tap(Screen.view(activity, "txtStoreName"));
        Screen.waitUntil(() -> Seller.fragment(activity, ImsWareHouseAddressBottomSheet.class) != null);
        RecyclerView places = Seller.fragment(activity, ImsWareHouseAddressBottomSheet.class).requireView()
                .findViewById(R.id.rcvWareHouseAddressList);
        assertEquals(3, places.getAdapter().getItemCount());
        // The fulfilment centre's badge says what it is; the Ajmer one's address is inactive, and says so.
        assertTrue(Screen.texts(Seller.row(places, 1)).contains("Additional place of business"));
        assertTrue(Screen.texts(Seller.row(places, 2)).contains(activity.getString(R.string.inactive)));
        Screen.tap(Seller.row(places, 1));

        Screen.waitUntil(() -> "Jaipur fulfilment centre".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter().getItemCount() == 1);
        assertEquals("inv-5", ((InventoryItemAdapter) list.getAdapter()).snapshot().get(0).getId());
        // Its row labels the bad and returned stock counts it shows.
        Screen.waitUntil(() -> list.getChildCount() == 1);
        assertTrue(Screen.texts(list.getChildAt(0)).containsAll(List.of(activity.getString(R.string.bad_stock), activity.getString(R.string.return_stock))));
    }
}
