package com.obvevel.commerce.buckets;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * PARKED (not yet compiled or run: the tree did not build when it was written). Opening the seller
 * buckets shows the tabs of the warehouse's bucket counts, fetched from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class BucketCountsTest {

    @Test
    public void bucketTabsShowTheServerCounts() throws Exception {
        StubServer server = Backend.server();
        // A signed-in seller (the sign-in helper of the search tests does the OTP round).
        com.obvevel.commerce.search.Search.signIn(server, "+919800000310");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class).setup().get();
        long end = System.currentTimeMillis() + 15000;
        while (server.calls().stream().noneMatch(c -> c.contains("order/count"))) {
            assertTrue("no count request", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        TextView count = activity.findViewById(activity.getResources().getIdentifier("textTabCount", "id",
                "com.obvevel.commerce"));
        assertTrue(count != null && count.getText().length() > 0);
    }
}
