package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.BucketBrowsingTest.bucket;
import static com.obvevel.commerce.buckets.BucketBrowsingTest.ids;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.buckets.SellerOrderActionsTest.child;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.order.post.FTLOrderSplitRequest;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.order.data.UploadInvoiceRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.BookShipmentRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.BookShipmentApiCoroutineKt;
import com.obvevel.commerce.ui.sellerOLMBuckets.viewModal.SellerBucketsViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

/**
 * Seller fulfilment (issue 10) from the bucket screen's view model: invoice, manifest, shipment,
 * full-truck-load split and documents, on the seeded orders of stubs/server/data/seed/buckets.json.
 */
@RunWith(RobolectricTestRunner.class)
public class FulfilmentTest {

    private SellerBucketsViewModel open() throws Exception {
        return openBucket("pickCountView").getViewModel();
    }

    @Test
    public void anInvoiceNumberInvoicesTheOrder() throws Exception {
        SellerBucketsViewModel vm = open();
        vm.generateInvoice("INV-ORD1001", new UploadInvoiceRequest(null, "MS/26/101", 1200.0, "2026-12-15T10:00:00.000", Collections.emptyMap()), false);
        waitUntil(() -> "MS/26/101".equals(field("ORD1001", "invoiceNumber")));
    }

    @Test
    public void readyOrdersSelectedInTheShipTabGoOnAManifest() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("shipCountView");
        waitUntil(() -> bucket(activity, "READY_TO_SHIP") != null && ids(bucket(activity, "READY_TO_SHIP")).contains("ORD1004"));
        CommonBucketFragment ship = bucket(activity, "READY_TO_SHIP");
        Screen.tap(ship.requireView().findViewById(R.id.selectView));
        waitUntil(() -> child(ship, SelectOrdersBottomSheetFragment.class) != null && child(ship, SelectOrdersBottomSheetFragment.class).getView() != null);
        View sheet = child(ship, SelectOrdersBottomSheetFragment.class).requireView();
        RecyclerView rows = sheet.findViewById(R.id.orderList);
        waitUntil(() -> ManifestOrdersTest.row(rows, "ORD1004") != null);
        Screen.tap(ManifestOrdersTest.row(rows, "ORD1004"));
        Screen.tap(sheet.findViewById(R.id.confirmButton));
        waitUntil(() -> "MANIFESTED".equals(field("ORD1004", "bucketName")));
    }

    @Test
    public void bookingAShipmentNeedsTheWeight() throws Exception {
        SellerBucketsViewModel vm = open();
        BookShipmentRequest request = new BookShipmentRequest();
        request.setDeliveryId("DL-ORD1005");
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> BookShipmentApiCoroutineKt.bookShipmentApiCoroutine(vm, "ORD1005", request, cont));
        assertEquals("READY_TO_SHIP", field("ORD1005", "bucketName"));
        request.setTotalWeight(2.5);
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, cont) -> BookShipmentApiCoroutineKt.bookShipmentApiCoroutine(vm, "ORD1005", request, cont));
        assertEquals("SHIPPED", field("ORD1005", "bucketName"));
    }

    @Test
    public void splittingAnFtlOrderAddsAChildOrder() throws Exception {
        SellerBucketsViewModel vm = open();
        FTLOrderSplitRequest request = new FTLOrderSplitRequest("ORD1012", "PO-ORD1012", "", "", true, new ArrayList<>());
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, cont) -> vm.ftlOrderSplitDetail(request, cont));
        waitUntil(() -> orders().toString().contains("\"ORD1012-"));
    }

    @Test
    public void labelsAndManifestsDownload() throws Exception {
        SellerBucketsViewModel vm = open();
        DownloadShippingLabelRequest request = new DownloadShippingLabelRequest();
        request.getOrderIdList().add("ORD1006");
        vm.downloadShippingLabel(request);
        waitUntil(() -> vm.getMutableDownloadResult().getValue() != null);
        vm.getMutableDownloadResult().setValue(null);
        vm.downloadManifest(Collections.singletonList("MAN1001"));
        waitUntil(() -> vm.getMutableDownloadResult().getValue() != null);
    }

    static Iterable<JsonElement> orders() {
        try {
            return com.obvevel.commerce.testing.Backend.server().state.getAsJsonObject("buckets").getAsJsonArray("orders");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    static String field(String orderId, String name) {
        // The server changes its orders under this lock while the app calls it.
        synchronized (com.obvevel.commerce.testing.Backend.server().state) {
            for (JsonElement e : orders()) {
                JsonObject o = e.getAsJsonObject();
                if (orderId.equals(o.get("orderId").getAsString())) {
                    return o.has(name) ? o.get(name).getAsString() : null;
                }
            }
        }
        return null;
    }
}
