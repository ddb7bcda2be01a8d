/*
 * Covers manifests from the seller screens: fulfilling a picked manifest through the Manifest
 * tab's select sheet, adding a carrier's other ready order to a new manifest through two nested
 * bottom sheets, and reloading the manifest list after the screen is recreated. Each flow taps
 * through the app's own fragments, polls the view tree with waitUntil, and checks the outcome in
 * the stub server's order records through FulfilmentTest.field. manifestRow and row are shared
 * with other tests. manifestRow finds the Manifest tab's shown page and its list, and row scrolls
 * a RecyclerView one position at a time, idling the main looper so that each row is bound before
 * its text is read.
 */
package com.obvevel.commerce.buckets;

import static com.obvevel.commerce.buckets.BucketBrowsingTest.bucket;
import static com.obvevel.commerce.buckets.BucketBrowsingTest.ids;
import static com.obvevel.commerce.buckets.FulfilmentTest.field;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.buckets.SellerOrderActionsTest.child;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.GenerateMultipleManifestBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestAddMoreOrdersBottomSheetFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.ManifestCommonFragment;
import com.obvevel.commerce.ui.sellerOLMBuckets.fragments.SelectOrdersBottomSheetFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Manifests from the seller screens: adding a carrier's other ready orders to one, and fulfilling the picked ones. */
@RunWith(RobolectricTestRunner.class)
public class ManifestOrdersTest {

    @Test
    public void fulfillingAPickedManifestShipsItsOrders() throws Exception {
        // The Sales page's Manifest row opens the bucket screen on its Manifest tab.
        SellerOrderBucketsActivity activity = openBucket("manifestCountView");
        // The row exists only after the Manifest page has loaded its list, so it is polled before
        // its value and order count are read.
        waitUntil(() -> manifestRow(activity, "MAN1090") != null);
        assertTrue(texts(manifestRow(activity, "MAN1090")).containsAll(java.util.List.of("₹1,200", "1 order")));
        ManifestCommonFragment manifests = manifestList(activity);
        // The select button opens SelectOrdersBottomSheetFragment as a child of the manifest page.
        // The wait checks that the fragment exists and that its view has been created.
        Screen.tap(manifests.requireView().findViewById(R.id.selectManifestView));
        waitUntil(() -> child(manifests, SelectOrdersBottomSheetFragment.class) != null
                && child(manifests, SelectOrdersBottomSheetFragment.class).getView() != null);
        View sheet = child(manifests, SelectOrdersBottomSheetFragment.class).requireView();
        assertEquals("Select orders", ((TextView) sheet.findViewById(R.id.titleText)).getText().toString());
        RecyclerView rows = sheet.findViewById(R.id.orderList);
        // The sheet's rows are manifests here, so row matches on the manifest id.
        waitUntil(() -> row(rows, "MAN1090") != null);
        Screen.tap(row(rows, "MAN1090"));
        Screen.tap(sheet.findViewById(R.id.confirmButton));
        // The server's record of ORD1020, the order on MAN1090, moving to SHIPPED shows that
        // fulfilling the picked manifest worked.
        waitUntil(() -> "SHIPPED".equals(field("ORD1020", "bucketName")));
        // The Shipped tab is tapped only after the sheet has left the manifest page's child
        // fragments.
        waitUntil(() -> child(manifests, SelectOrdersBottomSheetFragment.class) == null);
        // The Shipped tab, next after Manifest, now lists the order.
        Screen.tap(SellerBucketsTest.tab(activity, "Shipped"));
        waitUntil(() -> bucket(activity, "SHIPPED") != null && ids(bucket(activity, "SHIPPED")).contains("ORD1020"));
        activity.finish();
    }

    @Test
    public void anotherReadyOrderOfTheCarrierIsAddedToTheManifest() throws Exception {
        // ORD1021 is ready to ship, so its detail screen's secondary button is expected to read
        // the create_manifest string.
        Fragment detail = SellerBucketsTest.sellerOrder("ORD1021", "READY_TO_SHIP");
        Activity screen = detail.requireActivity();
        TextView create = detail.requireView().findViewById(R.id.secondaryButton);
        waitUntil(() -> create.isShown() && detail.getString(R.string.create_manifest).contentEquals(create.getText()));
        Screen.tap(create);
        // Create manifest opens the add-more sheet as a child of the detail fragment. Its Add
        // orders button then opens the generate sheet as a child of the add-more sheet, so each
        // lookup searches the previous fragment's children.
        waitUntil(() -> child(detail, ManifestAddMoreOrdersBottomSheetFragment.class) != null
                && child(detail, ManifestAddMoreOrdersBottomSheetFragment.class).getView() != null);
        Fragment addMore = child(detail, ManifestAddMoreOrdersBottomSheetFragment.class);
        Screen.tap(addMore.requireView().findViewById(R.id.buttonAddOrders));
        waitUntil(() -> child(addMore, GenerateMultipleManifestBottomSheetFragment.class) != null
                && child(addMore, GenerateMultipleManifestBottomSheetFragment.class).getView() != null);
        View sheet = child(addMore, GenerateMultipleManifestBottomSheetFragment.class).requireView();
        // The carrier's ready orders, this one already picked.
        assertTrue(texts(sheet).toString().contains("Road Express"));
        RecyclerView rows = sheet.findViewById(R.id.recyclerView);
        // Two rows are expected: ORD1021, already picked, and ORD1022. Only ORD1022 is tapped,
        // which adds it to the selection.
        waitUntil(() -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 2);
        Screen.tap(row(rows, "ORD1022"));
        Screen.tap(sheet.findViewById(R.id.btnGenerateManifest));
        waitUntil(() -> "MANIFESTED".equals(field("ORD1022", "bucketName")));
        // Equal manifestId values show that both orders went onto one manifest.
        assertEquals(field("ORD1021", "manifestId"), field("ORD1022", "manifestId"));
        screen.finish();
    }

    /** The Manifest tab's list of manifests, as shown. */
    @Test
    public void theManifestTabTurnedWithThePhoneListsTheManifestsAgain() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("manifestCountView");
        waitUntil(() -> manifestRow(activity, "MAN1090") != null);

        // The phone is turned: the screen is made again, its manifest page with it.
        SellerOrderBucketsActivity turned = Screen.turn(activity);
        // The recreated activity builds a new manifest page, which must load its list again before
        // MAN1090 shows.
        waitUntil(() -> manifestRow(turned, "MAN1090") != null);
        turned.finish();
    }

    /**
     * Returns null while no ManifestCommonFragment is shown, and manifestRow passes that null on.
     */
    private static ManifestCommonFragment manifestList(SellerOrderBucketsActivity activity) {
        // The Manifest tab's pages are its own children.
        return BucketBrowsingTest.shown(activity, ManifestCommonFragment.class);
    }

    /** The row of the Manifest tab's list that shows the manifest. */
    static View manifestRow(SellerOrderBucketsActivity activity, String manifestId) {
        ManifestCommonFragment list = manifestList(activity);
        // Returning null instead of throwing lets callers poll this inside waitUntil until the
        // page and its row appear.
        return list == null ? null : row(list.requireView().findViewById(R.id.orderList), manifestId);
    }

    /** The list's row that shows the text, scrolled into view (the lists show a few rows at a time). */
    static View row(RecyclerView rows, String text) {
        // The adapter is checked on every pass. With no adapter the loop ends at once and null is
        // returned.
        for (int i = 0; rows.getAdapter() != null && i < rows.getAdapter().getItemCount(); i++) {
            // A row far down the list has no view holder until it is scrolled into view. Idling
            // the main looper for 50 ms lets layout bind the row before
            // findViewHolderForAdapterPosition is asked for it.
            rows.scrollToPosition(i);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            RecyclerView.ViewHolder holder = rows.findViewHolderForAdapterPosition(i);
            // Matching uses contains on the row's joined texts, so the first row whose text
            // includes the string wins. For example, "ORD102" would match a row showing ORD1021.
            if (holder != null && texts(holder.itemView).toString().contains(text)) {
                return holder.itemView;
            }
        }
        // No bound row's text contained the string.
        return null;
    }
}
