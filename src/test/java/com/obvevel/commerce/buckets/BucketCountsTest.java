package com.obvevel.commerce.buckets;

import static org.junit.Assert.assertTrue;
import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Opening the seller buckets shows the tabs of the warehouse's bucket counts, fetched from the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class BucketCountsTest {

    @Test
    public void bucketTabsShowTheServerCounts() throws Exception {
        SellerOrderBucketsActivity activity = openBucket("pickCountView");
        StubServer server = Backend.server();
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
