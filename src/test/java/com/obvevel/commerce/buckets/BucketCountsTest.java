package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.BucketBrowsingTest.bucket;
import static com.obvevel.commerce.buckets.BucketBrowsingTest.ids;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The Sales page's bucket counts, fetched from the stub server for the chosen warehouse, and the lists they count. */
@RunWith(RobolectricTestRunner.class)
public class BucketCountsTest {

    @Test
    public void theSalesPageCountsTheArchivedOrders() throws Exception {
        DashboardActivity dashboard = SellerBucketsTest.salesTab();
        // One archived order of each outcome: delivered, cancelled, returned.
        waitUntil(() -> "1".equals(count(dashboard, "archiveDeliveredView")));
        assertEquals("1", count(dashboard, "archiveCancelledView"));
        assertEquals("1", count(dashboard, "archiveReturnView"));
        // The page greets the signed-in user by name.
        assertEquals("Hi Weave Garments", ((TextView) Screen.view(dashboard, "textSellerName")).getText().toString());
        // The archived cancelled orders' list counts them.
        SellerOrderBucketsActivity archive = SellerBucketsTest.openBucket(dashboard, "archiveCancelledView");
        waitUntil(() -> texts(archive.getWindow().getDecorView()).containsAll(List.of("Orders: 1", "Cancelled: 1")));
    }

    @Test
    public void aChosenWarehouseListsTheOrdersItCounts() throws Exception {
        DashboardActivity dashboard = SellerBucketsTest.salesTab();
        Screen.tap(Screen.view(dashboard, "txtStoreName"));
        waitUntil(() -> ShadowDialog.getLatestDialog() != null && texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).toString().contains("WH2"));
        ArrayList<View> ajmer = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(ajmer, "WH2", View.FIND_VIEWS_WITH_TEXT);
        Screen.tap(ajmer.get(0));
        // The Ajmer depot (WH2) has one order to pick, and no manifest.
        waitUntil(() -> ((TextView) Screen.view(dashboard, "txtStoreName")).getText().toString().contains("WH2")
                && "1".equals(count(dashboard, "pickCountView")));
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket(dashboard, "pickCountView");
        waitUntil(() -> bucket(activity, "READY_TO_PICK") != null && ids(bucket(activity, "READY_TO_PICK")).equals(Collections.singletonList("ORD1003")));
        Screen.tap(SellerBucketsTest.tab(activity, "Manifest"));
        // Its Manifest tab counts the server's manifests of WH2 (the first of the tab's own tabs).
        waitUntil(() -> {
            List<String> shown = texts(activity.findViewById(R.id.navCommissionHostFragment));
            int at = shown.lastIndexOf("Manifest");
            return at > 0 && activity.getString(R.string.manifest_count, 0).equals(shown.get(at + 1));
        });
    }

    @Test
    public void theBucketTitleOpensTheBucketsSheetWithItsWarehouses() throws Exception {
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket("pickCountView");
        waitUntil(() -> bucket(activity, "READY_TO_PICK") != null);
        Screen.tap(activity.findViewById(R.id.titleText));
        // The title's count request answers into the sheet of buckets, whose warehouse row lists the seller's warehouses.
        waitUntil(() -> activity.findViewById(R.id.tvChangeWarehouse) != null && activity.findViewById(R.id.tvChangeWarehouse).isShown());
        SellerBucketsTest.scrollTap(activity.findViewById(R.id.tvChangeWarehouse));
        waitUntil(() -> {
            RecyclerView list = ShadowDialog.getLatestDialog() == null ? null
                    : ShadowDialog.getLatestDialog().findViewById(R.id.rcvWareHouseAddressList);
            return list != null && texts(list).toString().contains("WH2");
        });
    }

    @Test
    public void theApprovalRowOpensTheReturns() throws Exception {
        SellerOrderBucketsActivity activity = SellerBucketsTest.openBucket("approvalView");
        // The returns bucket, on its first tab: the returns waiting for the seller's approval.
        waitUntil(() -> SellerBucketsTest.tab(activity, "Initiated") != null && SellerBucketsTest.tab(activity, "Received") != null);
    }

    /** The count a row of the Sales page shows. */
    static String count(DashboardActivity dashboard, String row) {
        return ((TextView) Screen.view(dashboard, row).findViewById(R.id.countText)).getText().toString();
    }
}
