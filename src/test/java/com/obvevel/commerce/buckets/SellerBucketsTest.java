package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.order.OrdersTest.signedIn;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static com.obvevel.commerce.testing.Screen.texts;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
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

    @Test
    public void cancellingAsSellerMovesTheOrderToCancelled() throws Exception {
        StubServer server = signedIn("+919800001003");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
        CancelOrderCoroutineKt.submitCancelOrder(activity.getViewModel(),
                new CancelOrderRequest("Out of stock", "9800001003", "ORD1002"));
        waitUntil(() -> "CANCELLED_BY_SELLER".equals(FulfilmentTest.field("ORD1002", "bucketName")));
    }

    @Test
    public void aSellerOrderShowsItsRouteHistory() throws Exception {
        StubServer server = signedIn("+919800001004");
        Fragment detail = sellerOrder("ORD1007", "SHIPPED");
        waitUntil(() -> server.calls().toString().contains("ORD1007/route-details"));
        waitForText(detail.requireActivity(), "Order placed");
    }

    @Test
    public void searchingAllOrdersFindsTheOrder() throws Exception {
        signedIn("+919800001005");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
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
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
        Bundle args = new Bundle();
        args.putString("SELLER_ORDER_ID", orderId);
        args.putString("FROM", bucket);
        Navigation.findNavController(activity, R.id.navCommissionHostFragment)
                .navigate(R.id.action_sellerBucketTabsFragment_to_sellerOrderDetailFragment, args);
        NavHostFragment host = (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navCommissionHostFragment);
        waitUntil(() -> host.getChildFragmentManager().getPrimaryNavigationFragment() instanceof SellerOrderDetailFragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The extras SellerOrdersBucketFragment opens the bucket screen with: warehouse WH1, retail and bulk. */
    public static Intent openBucket() {
        return new Intent(ApplicationProvider.getApplicationContext(), SellerOrderBucketsActivity.class)
                .putExtra("WAREHOUSEID", "WH1").putExtra("BUCKET_NAME", "RETAIL&BULK").putExtra("LAUNCH_TYPE", 0);
    }

    @Test
    public void serviceInvoicesOfferTheAvailableYearsAndRecentDownloads() throws Exception {
        StubServer server = signedIn("+919800001002");
        ServiceInvoiceActivity activity = Robolectric.buildActivity(ServiceInvoiceActivity.class).setup().get();
        AdapterView<?> years = activity.serviceBinding.header.secondSpinner;
        waitUntil(() -> years.getAdapter() != null && years.getAdapter().getCount() > 1);
        assertTrue(String.valueOf(years.getAdapter().getItem(1)).startsWith("2026"));
        waitUntil(() -> server.calls().toString().contains("download-list"));
    }
}
