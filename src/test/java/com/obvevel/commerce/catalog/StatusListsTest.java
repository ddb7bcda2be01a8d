package com.obvevel.commerce.catalog;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.base.model.SvTask;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.LowStockListFragment;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogLandingFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.ApprovalPendingProductListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pending, inactive and low-stock lists, opened from the landing screen's cards (back returns
 * to the landing) and from the published list's low-stock route, each listing the seeded variants.
 */
@RunWith(RobolectricTestRunner.class)
public class StatusListsTest {

    private static boolean lists(CatalogLandingActivity activity, Class<?> screen, String listId, int count) {
        RecyclerView list = Screen.view(activity, listId);
        return screen.isInstance(activity.currentFragment) && list != null && list.getAdapter() != null
                && list.getAdapter().getItemCount() == count;
    }

    @Test
    public void pendingInactiveAndLowStockVariantsAreListed() throws Exception {
        Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(activity, "approvalPendingView") != null);

        Screen.view(activity, "approvalPendingView").performClick();
        Screen.waitUntil(() -> lists(activity, ApprovalPendingProductListFragment.class, "publishedList", 2));

        activity.onBackPressed();
        Screen.waitUntil(() -> activity.currentFragment instanceof MyCatalogLandingFragment
                && Screen.view(activity, "inActiveLayout") != null);
        Screen.view(activity, "inActiveLayout").performClick();
        Screen.waitUntil(() -> lists(activity, InActiveVariantListFragment.class, "inactiveVariantList", 1));

        SvTask lowStock = new SvTask();
        lowStock.setName(PublishedProductListFragment.class.getName());
        lowStock.action = "LAUNCH_LOW_STOCK_FRAGMENT";
        activity.routeTask(lowStock);
        Screen.waitUntil(() -> lists(activity, LowStockListFragment.class, "recyclerViewLowStock", 1));
    }
}
