package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static com.obvevel.commerce.testing.Screen.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.campaign.Seller;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GlobalSearchFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrderDetailFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SellerOrdersBucketFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/** Seller fulfilment: a bucket's orders, searching all orders, a seller order's details and the monthly service invoices. */
@RunWith(RobolectricTestRunner.class)
public class SellerBucketsTest {

    /** The seeded seller on the revamped order flow, whose Sales tab is the fulfilment buckets. */
    public static final String SELLER = "+919800000091";

    @Test
    public void aSellerOrderShowsItsRouteHistory() throws Exception {
        Fragment detail = sellerOrder("ORD1007", "SHIPPED");
        StubServer server = Backend.server();
        waitUntil(() -> server.calls().toString().contains("ORD1007/route-details"));
        waitForText(detail.requireActivity(), "Order placed");
        // Its summary: its line's 10 units, and its gross amount as its total.
        waitForText(detail.requireActivity(), "1 SKU , 10 units");
        assertEquals("₹1,200", ((TextView) detail.requireView().findViewById(R.id.totalAmountText)).getText().toString());
        // Its settlement: the gross amount less the rate card's 8% commission on Apparel and 18% GST on that.
        assertEquals("₹1,087", ((TextView) detail.requireView().findViewById(R.id.skuText)).getText().toString());
    }

    @Test
    public void anOrderReturnedToOriginSaysWhenItWasDue() throws Exception {
        Fragment detail = sellerOrder("ORD1011", "REJECTED_BY_BUYER");
        TextView due = detail.requireView().findViewById(R.id.labelTwo);
        waitUntil(() -> due.getText().toString().startsWith("Not accepted by"));
        assertEquals("Not accepted by 11 Dec 2026", due.getText().toString());
    }

    @Test
    public void searchingAllOrdersByInvoiceNumberFindsTheOrder() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        View tabs = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        Screen.tap(tabs.findViewById(R.id.includedToolbar).findViewById(R.id.rightIcon));
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof GlobalSearchFragment);
        View search = host.getChildFragmentManager().getPrimaryNavigationFragment().requireView();
        // A seller outside intra-city searches by order, invoice, AWB or manifest: no pickup or trip.
        AdapterView<?> fields = search.findViewById(R.id.spinnerQueryCategory);
        List<String> offered = new ArrayList<>();
        for (int i = 0; i < fields.getAdapter().getCount(); i++) {
            offered.add(String.valueOf(fields.getAdapter().getItem(i)));
        }
        assertEquals(Arrays.asList("Order ID", "Invoice number", "AWB Number", "Manifest ID"), offered);
        Screen.tap(fields);
        Screen.tap(popupRow("Invoice number"));
        Screen.type(search.findViewById(R.id.etSearch), "INV/24/009");
        View results = search.findViewById(R.id.rvSearchResults);
        waitUntil(() -> texts(results).toString().contains("ORD1009"));
        assertFalse(texts(results).toString().contains("ORD1008"));
    }

    /** The row of the open popup (a spinner's list) that shows the text, once shown. */
    static View popupRow(String text) throws Exception {
        View[] found = new View[1];
        waitUntil(() -> {
            List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(ApplicationProvider.getApplicationContext().getSystemService(WindowManager.class))).getViews();
            found[0] = row(windows.get(windows.size() - 1), text);
            return found[0] != null && found[0].isShown();
        });
        return found[0];
    }

    /** The view that shows the text, in the popup's rows. */
    private static View row(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = row(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * The Sales page's row of each bucket: it opens the bucket screen on that bucket's tab (the
     * Shipped tab has no row: it is the tab after Manifest).
     */
    static final Map<String, String> ROWS = Map.of("READY_TO_PICK", "pickCountView", "READY_TO_PACK", "packCountView",
            "READY_TO_SHIP", "shipCountView", "MANIFESTED", "manifestCountView", "SHIPPED", "manifestCountView",
            "OPEN_FTL", "openFTLView", "UNDER_RETURN_WINDOW", "returnView", "REJECTED_BY_BUYER", "rtoView", "ARCHIVED_RETURN", "archiveReturnView",
            "ARCHIVED_DELIVERED", "archiveDeliveredView");

    /** A seller order's details: its bucket's row on the Sales page, then its row in the bucket's list. */
    static Fragment sellerOrder(String orderId, String bucket) throws Exception {
        SellerOrderBucketsActivity activity = openBucket(ROWS.get(bucket));
        if ("SHIPPED".equals(bucket)) {
            waitUntil(() -> tab(activity, "Shipped") != null);
            Screen.tap(tab(activity, "Shipped"));
        }
        waitUntil(() -> BucketBrowsingTest.bucket(activity, bucket) != null
                && BucketBrowsingTest.ids(BucketBrowsingTest.bucket(activity, bucket)).contains(orderId));
        CommonBucketFragment list = BucketBrowsingTest.bucket(activity, bucket);
        RecyclerView rows = list.requireView().findViewById(R.id.orderList);
        int at = BucketBrowsingTest.ids(list).indexOf(orderId);
        rows.scrollToPosition(at);
        waitUntil(() -> rows.findViewHolderForAdapterPosition(at) != null);
        Screen.tap(rows.findViewHolderForAdapterPosition(at).itemView, orderId);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SellerOrderDetailFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The bucket screen's tab that shows the title. */
    static View tab(SellerOrderBucketsActivity activity, String title) {
        ArrayList<View> found = new ArrayList<>();
        activity.findViewById(R.id.tabLayout).findViewsWithText(found, title, View.FIND_VIEWS_WITH_TEXT);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Scrolls the view onto the screen, as a finger's swipe does, and taps it there. */
    static void scrollTap(View view) throws Exception {
        waitUntil(() -> {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            return view.isShown() && view.getGlobalVisibleRect(new Rect());
        });
        Screen.tap(view);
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
        Screen.tap(dashboard.findViewById(R.id.tabOrders), "Orders");
        waitUntil(() -> Screen.view(dashboard, "txtStoreName") != null
                && ((TextView) Screen.view(dashboard, "txtStoreName")).getText().toString().contains("WH1")
                && Backend.server().calls().toString().contains("order/count"));
        return dashboard;
    }

    @Test
    public void theSalesPagesLeftForTheHomeTabGoWithTheOrdersTab() throws Exception {
        DashboardActivity dashboard = salesTab();
        // Home and back to Orders: the Orders tab is made again, with fresh Sales and Purchases pages.
        Screen.tap(dashboard.findViewById(R.id.tabHome), "Home");
        waitUntil(() -> Screen.view(dashboard, "recyclerViewHome") != null);
        salesTab(dashboard);
        // The pages of the Orders tab left behind are gone with it, none left running off the screen.
        assertEquals(0, BucketBrowsingTest.offScreen(dashboard.getSupportFragmentManager(), SellerOrdersBucketFragment.class));
    }

    /** The bucket screen, as a row of the seller's Sales page (pickCountView, manifestCountView, ...) opens it. */
    public static SellerOrderBucketsActivity openBucket(String row) throws Exception {
        return openBucket(salesTab(), row);
    }

    static SellerOrderBucketsActivity openBucket(DashboardActivity dashboard, String row) throws Exception {
        scrollTap(Screen.view(dashboard, row));
        Intent next;
        do {
            next = shadowOf(dashboard).getNextStartedActivity();
        } while (next != null && !SellerOrderBucketsActivity.class.getName().equals(next.getComponent().getClassName()));
        assertTrue("the row opened no bucket screen", next != null);
        return Robolectric.buildActivity(SellerOrderBucketsActivity.class, next).setup().get();
    }

    @Test
    public void serviceInvoicesOfferTheAvailableYearsAndRecentDownloads() throws Exception {
        ServiceInvoiceActivity activity = Seller.open("serviceInvoiceMenu", ServiceInvoiceActivity.class);
        AdapterView<?> years = activity.serviceBinding.header.secondSpinner;
        waitUntil(() -> years.getAdapter() != null && years.getAdapter().getCount() > 1);
        assertTrue(String.valueOf(years.getAdapter().getItem(1)).startsWith("2026"));
        waitUntil(() -> Backend.server().calls().toString().contains("download-list"));
    }
}
