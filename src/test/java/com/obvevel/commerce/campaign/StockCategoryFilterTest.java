package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ExpandableListView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.ims.InventoryDashboardActivity;
import com.obvevel.commerce.ui.ims.adapter.InventoryItemAdapter;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;
import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterCategoryBottomSheet;
import com.obvevel.commerce.ui.ims.model.ImsFilterGroup;
import com.obvevel.commerce.ui.ims.model.ImsFilters;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        Seller.signIn(Backend.server());
        InventoryDashboardActivity activity = Robolectric.buildActivity(InventoryDashboardActivity.class).setup().get();
        RecyclerView list = Screen.view(activity, "rcvInventoryListing");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && ImsFilters.findCategoryFilter(activity.viewModel.filters).groups != null);

        activity.binding.consFilterList.performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterBottomSheet.class) != null);
        View filterSheet = Seller.fragment(activity, ImsFilterBottomSheet.class).requireView();
        filterSheet.findViewById(R.id.incFilterCategory).performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterCategoryBottomSheet.class) != null);
        View categorySheet = Seller.fragment(activity, ImsFilterCategoryBottomSheet.class).requireView();

        ExpandableListView tree = categorySheet.findViewById(R.id.expandableListCategory);
        List<ImsFilterGroup> groups = ImsFilters.findCategoryFilter(activity.viewModel.filters).groups;
        for (int i = 0; i < groups.size(); i++) {
            if ("Apparel".equals(groups.get(i).subtitle)) {
                tree.expandGroup(i);
            }
        }
        int exactly = View.MeasureSpec.EXACTLY;
        tree.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        tree.layout(0, 0, 1080, 1920);
        for (int i = 0; i < tree.getChildCount(); i++) {
            CheckBox box = tree.getChildAt(i).findViewById(R.id.chkAvailabilityOption);
            if (box != null && "Men/Shirts".contentEquals(box.getText())) {
                box.performClick();
                break;
            }
        }
        categorySheet.findViewById(R.id.btnDone).performClick();
        Screen.waitUntil(() -> Seller.fragment(activity, ImsFilterCategoryBottomSheet.class) == null);
        assertEquals(List.of("Apparel/Men/Shirts"), Screen.texts(filterSheet.findViewById(R.id.chipGroupCategories)));

        filterSheet.findViewById(R.id.btApplyFilter).performClick();
        InventoryItemAdapter adapter = (InventoryItemAdapter) list.getAdapter();
        Screen.waitUntil(() -> adapter.getItemCount() == 2);
        assertEquals(List.of("inv-1", "inv-2"), adapter.snapshot().getItems().stream()
                .map(item -> item.getId()).sorted().collect(Collectors.toList()));
    }
}
