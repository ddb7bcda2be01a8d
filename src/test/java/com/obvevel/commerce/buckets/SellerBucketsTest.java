package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.order.OrdersTest.signedIn;
import static com.obvevel.commerce.order.OrdersTest.texts;
import static com.obvevel.commerce.order.OrdersTest.waitUntil;
import static org.junit.Assert.assertTrue;

import android.widget.AdapterView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.ServiceInvoiceActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Seller fulfilment (issue 10): a bucket's orders and the monthly service invoices. */
@RunWith(RobolectricTestRunner.class)
public class SellerBucketsTest {

    @Test
    public void theNewBucketListsItsOrders() throws Exception {
        StubServer server = signedIn("+919800001001");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Sharma Traders"));
        assertTrue(server.calls().toString(), server.calls().toString().contains("oms/order/"));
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
