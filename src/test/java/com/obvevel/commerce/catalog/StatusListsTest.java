package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.base.model.SvTask;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.LowStockListFragment;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pending, inactive and low-stock lists, opened from the landing screen's cards (back returns
 * to the landing) and from the published list's low-stock route, each listing the seeded variants;
 * an inactive variant's card opens its product page.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {

    private static boolean lists(CatalogLandingActivity activity, Class<?> screen, String listId, int count) {
        RecyclerView list = Screen.view(activity, listId);
        // Each variant's row is on screen, not only in the adapter.
        return screen.isInstance(activity.currentFragment) && list != null && list.getAdapter() != null
                && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
    }

    @Test
    public void pendingInactiveAndLowStockVariantsAreListed() throws Exception {
        StubServer server = Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(activity, "approvalPendingView") != null);

        Screen.view(activity, "approvalPendingView").performClick();
        Screen.waitUntil(() -> lists(activity, ApprovalPendingProductListFragment.class, "publishedList", 7));

        activity.onBackPressed();
        Screen.waitUntil(() -> activity.currentFragment instanceof MyCatalogLandingFragment
                && Screen.view(activity, "inActiveLayout") != null);
        Screen.view(activity, "inActiveLayout").performClick();
        Screen.waitUntil(() -> lists(activity, InActiveVariantListFragment.class, "inactiveVariantList", 1));
        // Its card opens the variant's product page (Publish and Quick edit are its buttons).
        RecyclerView inactive = Screen.view(activity, "inactiveVariantList");
        Screen.tap(inactive.getChildAt(0).findViewById(R.id.productName));
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("p-cotton-kurti-v2", page.getStringExtra("VARIANT_ID"));

        SvTask lowStock = new SvTask();
        lowStock.setName(PublishedProductListFragment.class.getName());
        lowStock.action = "LAUNCH_LOW_STOCK_FRAGMENT";
        activity.routeTask(lowStock);
        Screen.waitUntil(() -> lists(activity, LowStockListFragment.class, "recyclerViewLowStock", 3));

        // Quick edit: the low-stock row takes a new stock, and Save sends it.
        RecyclerView lowStockList = Screen.view(activity, "recyclerViewLowStock");
        ((TextView) lowStockList.getChildAt(0).findViewById(R.id.editTextStock)).setText("150");
        View save = Screen.view(activity, "buttonSave");
        assertTrue(save.isEnabled());
        save.performClick();
        Screen.waitUntil(() -> "150".equals(QuickEditTest.attr(server, "p-jeans-v2", "stock")));
    }
}
