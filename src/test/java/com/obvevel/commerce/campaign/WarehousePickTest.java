package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Tapping the store name opens the stock locations (the inactive one left out); picking another
 * shows its name and its own stock.
 */
@RunWith(RobolectricTestRunner.class)
public class WarehousePickTest {

    @Test
    public void pickedWarehouseShowsItsStock() throws Exception {
        Seller.signIn(Backend.server());
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> "Jaipur stock point".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        Screen.view(activity, "txtStoreName").performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsWareHouseAddressBottomSheet.class) != null);
        RecyclerView places = Seller.fragment(activity, ImsWareHouseAddressBottomSheet.class).requireView()
                .findViewById(R.id.rcvWareHouseAddressList);
        assertEquals(2, places.getAdapter().getItemCount());
        int exactly = View.MeasureSpec.EXACTLY;
        places.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        places.layout(0, 0, 1080, 1920);
        places.findViewHolderForAdapterPosition(1).itemView.performClick();

        Screen.waitUntil(() -> "Jaipur fulfilment centre".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter().getItemCount() == 1);
        assertEquals("inv-5", ((InventoryItemAdapter) list.getAdapter()).snapshot().get(0).getId());
    }
}
