package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static com.obvevel.commerce.testing.Screen.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.CancelOrderCoroutineKt;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seller fulfilment (issue 10): a bucket's orders, searching all orders, a seller order's details and the monthly service invoices. */
@RunWith(RobolectricTestRunner.class)
public class SellerBucketsTest {

    /** The seeded seller on the revamped order flow, whose Sales tab is the fulfilment buckets. */
    public static final String SELLER = "+919800000091";

    @Test
    public void cancellingAsSellerMovesTheOrderToCancelled() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        CancelOrderCoroutineKt.submitCancelOrder(activity.getViewModel(),
                new CancelOrderRequest("Out of stock", "9800000091", "ORD1002"));
        waitUntil(() -> "CANCELLED_BY_SELLER".equals(FulfilmentTest.field("ORD1002", "bucketName")));
    }

    @Test
    public void aSellerOrderShowsItsRouteHistory() throws Exception {
        Fragment detail = sellerOrder("ORD1007", "SHIPPED");
        StubServer server = Backend.server();
        waitUntil(() -> server.calls().toString().contains("ORD1007/route-details"));
        waitForText(detail.requireActivity(), "Order placed");
    }

    @Test
    public void searchingAllOrdersFindsTheOrder() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        View tabs = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        tabs.findViewById(R.id.includedToolbar).findViewById(R.id.rightIcon).performClick();
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GlobalSearchFragment);
        View search = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // The search field heads the screen, where a finger reaches it.
        waitUntil(() -> search.findViewById(R.id.etSearch).getGlobalVisibleRect(new android.graphics.Rect()));
        ((TextView) search.findViewById(R.id.etSearch)).setText("ORD1009");
        View results = search.findViewById(R.id.rvSearchResults);
        waitUntil(() -> texts(results).toString().contains("ORD1009"));
        assertFalse(texts(results).toString().contains("ORD1008"));
    }

    /** A seller order's details, opened from the bucket tabs as a bucket's order list opens it. */
    static Fragment sellerOrder(String orderId, String bucket) throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        Bundle args = new Bundle();
        args.putString("SELLER_ORDER_ID", orderId);
        args.putString("FROM", bucket);
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_sellerBucketTabsFragment_to_sellerOrderDetailFragment, args);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SellerOrderDetailFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Logs the seller in and opens its Orders tab, whose Sales page (SellerOrdersBucketFragment)
     * keeps the seller config and shows the counts of its first warehouse, WH1.
     */
    public static DashboardActivity salesTab() throws Exception {
        DashboardActivity dashboard = Screen.logIn(SELLER).get();
        return salesTab(dashboard);
    }

    static DashboardActivity salesTab(DashboardActivity dashboard) throws Exception {
        ((BottomNavigationView) Screen.view(dashboard, "bottomNav")).setSelectedItemId(R.id.tabOrders);
        waitUntil(() -> Screen.view(dashboard, "txtStoreName") != null
                && ((TextView) Screen.view(dashboard, "txtStoreName")).getText().toString().contains("WH1")
                && Backend.server().calls().toString().contains("order/count"));
        return dashboard;
    }

    /** The bucket screen, as a row of the seller's Sales page (pickCountView, manifestCountView, ...) opens it. */
    public static SellerOrderBucketsActivity openBucket(String row) throws Exception {
        return openBucket(salesTab(), row);
    }

    static SellerOrderBucketsActivity openBucket(DashboardActivity dashboard, String row) throws Exception {
        Screen.view(dashboard, row).performClick();
        Intent next;
        do {
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (next != null && !SellerOrderBucketsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("the row opened no bucket screen", next != null);
        return Robolectric.buildActivity(SellerOrderBucketsActivity.class, next).setup().get();
    }

    @Test
    public void serviceInvoicesOfferTheAvailableYearsAndRecentDownloads() throws Exception {
        StubServer server = Screen.loggedIn(SELLER);
        ServiceInvoiceActivity activity = Robolectric.buildActivity(ServiceInvoiceActivity.class).setup().get();
        AdapterView<?> years = activity.serviceBinding.header.secondSpinner;
        waitUntil(() -> years.getAdapter() != null && years.getAdapter().getCount() > 1);
        assertTrue(String.valueOf(years.getAdapter().getItem(1)).startsWith("2026"));
        waitUntil(() -> server.calls().toString().contains("download-list"));
    }
}
