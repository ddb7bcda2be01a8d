package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventoryUpdateBottomSheet;
import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** One item's stock is set from its update sheet; the list then shows the saved quantity. */
@RunWith(RobolectricTestRunner.class)
public class StockUpdateTest {

    @Test
    public void singleItemStockIsSaved() throws Exception {
        Seller.signIn(Backend.server());
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        int row = position(adapter, "inv-4");
        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(4000, exactly));
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(row).itemView.performClick();

        Screen.waitUntil(() -> Seller.fragment(activity, ImsInventoryUpdateBottomSheet.class) != null);
        View sheet = Seller.fragment(activity, ImsInventoryUpdateBottomSheet.class).requireView();
        input(sheet.findViewById(R.id.customQuantitySelection)).setText("135");
        sheet.findViewById(R.id.btnUpdateInventory).performClick();

        Screen.waitUntil(() -> adapter.getItemCount() == 4 && position(adapter, "inv-4") >= 0
                && "135".equals(adapter.snapshot().get(position(adapter, "inv-4")).getAvailableStock()));
    }

    private static int position(InventoryItemAdapter adapter, String id) {
        for (int i = 0; i < adapter.snapshot().size(); i++) {
            InventoryItem item = adapter.snapshot().get(i);
            if (item != null && id.equals(item.getId())) {
                return i;
            }
        }
        return -1;
    }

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
