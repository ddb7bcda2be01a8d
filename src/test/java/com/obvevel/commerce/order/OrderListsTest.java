package com.obvevel.commerce.order;

import static com.obvevel.commerce.buckets.SellerBucketsTest.openBucket;
import static com.obvevel.commerce.order.OrdersTest.signedIn;
import static com.obvevel.commerce.testing.Screen.texts;
import static com.obvevel.commerce.order.OrdersTest.waitForText;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertTrue;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.view.ViewGroup;

import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.sellerOLMBuckets.SellerOrderBucketsActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The paged order lists (issues 9 and 10): my purchases, my sales and a seller bucket each show the
 * orders the server answers with.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class OrderListsTest {

    @Test
    public void purchasesListShowsMyOrders() throws Exception {
        StubServer server = signedIn("+919800000901");
        // Pref keeps its values in memory across tests: a buyer is registered, not a seller.
        Pref.setOnboardingStatus("REGISTERED");
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        waitUntil(() -> texts(activity.getWindow().getDecorView()).contains("Cotton T-Shirt")
                || texts(activity.getWindow().getDecorView()).contains("Steel Kettle"));
        assertTrue(server.calls().toString(), server.calls().toString().contains("ordersByFilter"));
    }

    @Test
    public void salesListShowsWhatBuyersOrderedFromMe() throws Exception {
        StubServer server = signedIn("+919800000910");
        Pref.setOnboardingStatus("SELLER");
        OrdersActivity activity = Robolectric.buildActivity(OrdersActivity.class).setup().get();
        // A sales card shows the first product of the order (SO-0904, SO-0905: rice).
        waitForText(activity, "Basmati Rice");
        assertTrue(server.calls().toString(), server.calls().toString().contains("ordersByFilter"));
    }

    @Test
    public void theNewBucketListsItsOrders() throws Exception {
        StubServer server = signedIn("+919800001001");
        Pref.setOnboardingStatus("SELLER");
        SellerOrderBucketsActivity activity = Robolectric.buildActivity(SellerOrderBucketsActivity.class, openBucket()).setup().get();
        waitForText(activity, "Sharma Traders");
        assertTrue(server.calls().toString(), server.calls().toString().contains("oms/order/"));
        // The row's status badge takes the colour of its severity (ORD1001: Warning).
        java.util.Set<Integer> colours = new java.util.HashSet<>();
        collectBadges(activity.getWindow().getDecorView(), activity.getResources().getIdentifier("icDirectDelivery", "id",
                "com.obvevel.commerce"), colours);
        assertTrue(colours.toString(), colours.contains(activity.getColor(R.color.orange_FFE4CF)));
    }

    private static void collectBadges(View view, int id, java.util.Set<Integer> colours) {
        if (view.getId() == id && view.isShown() && view.getBackground() instanceof GradientDrawable) {
            colours.add(((GradientDrawable) view.getBackground()).getColor().getDefaultColor());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectBadges(((ViewGroup) view).getChildAt(i), id, colours);
            }
        }
    }
}
