package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.order.OrdersTest.signedIn;
import static com.obvevel.commerce.order.OrdersTest.waitUntil;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.AdapterView;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.CancelOrderCoroutineKt;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seller fulfilment (issue 10): a bucket's orders and the monthly service invoices. */
@RunWith(RobolectricTestRunner.class)
public class SellerBucketsTest {

    @Test
    public void cancellingAsSellerMovesTheOrderToCancelled() throws Exception {
        StubServer server = signedIn("+919800001003");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
        CancelOrderCoroutineKt.submitCancelOrder(activity.getViewModel(),
                new CancelOrderRequest("Out of stock", "9800001003", "ORD1002"));
        waitUntil(() -> {
            for (JsonElement o : server.state.getAsJsonObject("buckets").getAsJsonArray("orders")) {
                if ("ORD1002".equals(o.getAsJsonObject().get("orderId").getAsString())) {
                    return "CANCELLED_BY_SELLER".equals(o.getAsJsonObject().get("bucketName").getAsString());
                }
            }
            return false;
        });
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
