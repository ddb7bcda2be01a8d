/*
 * Selects a ready order in the Ship tab's select-orders sheet, confirms it, and checks the result
 * both in the stub server's order records and on the new manifest's detail screen. field reads an
 * order's value from the server's state, going through orders, which turns a failure to reach the
 * server into an AssertionError. Each check polls with waitUntil, because the screens and the
 * server state change only after the app's requests are answered.
 */
package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.BucketBrowsingTest.bucket;
import static com.obvevel.commerce.buckets.BucketBrowsingTest.ids;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.buckets.SellerOrderActionsTest.child;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.CommonBucketFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Seller fulfilment from the bucket screens: a manifest of the Ship tab's selected
 * orders, on the seeded orders of stubs/server/data/seed/buckets.json.
 */
@RunWith(RobolectricTestRunner.class)
public class FulfilmentTest {

    @Test
    public void readyOrdersSelectedInTheShipTabGoOnAManifest() throws Exception {
        // The Ship row opens the bucket screen on its READY_TO_SHIP tab, and ORD1004 must be
        // listed there before the select button is tapped.
        SellerOrderBucketsActivity activity = openBucket("shipCountView");
        waitUntil(() -> bucket(activity, "READY_TO_SHIP") != null && ids(bucket(activity, "READY_TO_SHIP")).contains("ORD1004"));
        CommonBucketFragment ship = bucket(activity, "READY_TO_SHIP");
        Screen.tap(ship.requireView().findViewById(R.id.selectView));
        // The sheet is a child fragment of the bucket page, so it is looked up there. It is used
        // only once its view exists.
        waitUntil(() -> child(ship, SelectOrdersBottomSheetFragment.class) != null && child(ship, SelectOrdersBottomSheetFragment.class).getView() != null);
        View sheet = child(ship, SelectOrdersBottomSheetFragment.class).requireView();
        RecyclerView rows = sheet.findViewById(R.id.orderList);
        waitUntil(() -> ManifestOrdersTest.row(rows, "ORD1004") != null);
        Screen.tap(ManifestOrdersTest.row(rows, "ORD1004"));
        Screen.tap(sheet.findViewById(R.id.confirmButton));
        // The test waits on the server's record rather than on the screen: confirming succeeded
        // once ORD1004's bucketName reads MANIFESTED.
        waitUntil(() -> "MANIFESTED".equals(field("ORD1004", "bucketName")));
        // The new manifest's details weigh the order as its line does, packed as one parcel.
        Screen.tap(SellerBucketsTest.tab(activity, "Manifest"));
        // The server assigns the manifest id, so it is read back from ORD1004's manifestId field
        // on every poll instead of being fixed in the test.
        waitUntil(() -> ManifestOrdersTest.manifestRow(activity, field("ORD1004", "manifestId")) != null);
        Screen.tap(ManifestOrdersTest.manifestRow(activity, field("ORD1004", "manifestId")), field("ORD1004", "manifestId"));
        waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("2.50 kg"));
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("1 parcel"));
    }

    static Iterable<JsonElement> orders() {
        try {
            // The seeded orders sit in the server's state under buckets.orders.
            return com.obvevel.commerce.testing.Backend.server().state.getAsJsonObject("buckets").getAsJsonArray("orders");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Returns the named field of the order with that id as a string, or null when no order has the
     * id or the order lacks the field. For example, field("ORD1004", "bucketName") reads
     * MANIFESTED once the selection above is confirmed.
     */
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
        // Reached when no seeded order has the id.
        return null;
    }
}
