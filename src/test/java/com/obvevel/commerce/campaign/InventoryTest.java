package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.ims.ImsDashboardFilterListener;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsInventorySortingBottomSheet;
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog;
import com.obvevel.commerce.ui.ims.model.ImsAvailabilityFilter;
import com.obvevel.commerce.ui.ims.model.ImsFilters;
import com.obvevel.commerce.ui.ims.model.InventoryItem;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A warehouse's stock, filtered to low stock, edited in bulk and saved; the list then shows the
 * server's new quantity. Back over unsaved edits asks before discarding them. The sort sheet
 * turns the list's order.
 */
@RunWith(RobolectricTestRunner.class)
public class InventoryTest {

    @Test
    public void filterThenBulkUpdateStockAndDiscardOnBack() throws Exception {
        Seller.signIn(Backend.server());
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> "Jaipur stock point".equals(Seller.text(activity, "txtStoreName"))
                && list.getAdapter() != null && list.getAdapter().getItemCount() == 4);

        for (ImsAvailabilityFilter option : ImsFilters.findAvailabilityFilter(activity.viewModel.filters).availabilityOptions) {
            option.isSelected = "LOWSTOCK".equals(option.value);
        }
        new ImsDashboardFilterListener(activity).onApply();
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        InventoryItem lowStock = ((InventoryItemAdapter) list.getAdapter()).snapshot().get(0);
        assertEquals("inv-2", lowStock.getId());

        activity.binding.btnBulkEdit.performClick();
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        adapter.quantityChangeListener.onQuantityChanged(lowStock, 25, 0);
        assertEquals(activity.getString(R.string.save), activity.binding.btnBulkEdit.getText().toString());
        activity.binding.btnBulkEdit.performClick();
        // Saved stock of 25 is no longer low, so the low stock filter now finds nothing.
        Screen.waitUntil(() -> !activity.hasUnsavedChanges() && list.getAdapter().getItemCount() == 0);

        activity.binding.btnBulkEdit.performClick();
        assertTrue(activity.hasUnsavedChanges());
        activity.onBackPressed();
        Screen.waitUntil(() -> activity.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof ImsChangesDiscardDialog));
        ImsChangesDiscardDialog dialog = (ImsChangesDiscardDialog) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof ImsChangesDiscardDialog).findFirst().get();
        dialog.requireView().findViewById(R.id.btnDiscard).performClick();
        Screen.waitUntil(activity::isFinishing);
    }

    @Test
    public void oldestFirstReversesTheLatestFirstOrder() throws Exception {
        Seller.signIn(Backend.server());
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4);
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        String latest = adapter.snapshot().get(0).getId();
        String oldest = adapter.snapshot().get(3).getId();

        activity.binding.consSortList.performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsInventorySortingBottomSheet.class) != null);
        View sheet = Seller.fragment(activity, ImsInventorySortingBottomSheet.class).requireView();
        RecyclerView sorts = sheet.findViewById(R.id.rcvSortingList);
        sorts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        sorts.layout(0, 0, 1080, 1920);
        // Tapping the date row turns "latest first" to "oldest first".
        sorts.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.txtValue).performClick();
        sheet.findViewById(R.id.btnApply).performClick();
        Screen.waitUntil(() -> adapter.getItemCount() == 4 && oldest.equals(adapter.snapshot().get(0).getId()));
        assertEquals(latest, adapter.snapshot().get(3).getId());
    }
}
