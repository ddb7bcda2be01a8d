package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A seller's live slab discount, which it consented to, shows on its product page for buyers. */
@RunWith(RobolectricTestRunner.class)
public class ProductSlabsTest {

    @Test
    public void productPageShowsTheSellersLiveSlab() throws Exception {
        StubServer server = Backend.server();
        Screen.signIn(server, "+919800000097");
        // The seller's live scheme, consented to (a seller's test may have opted out of it).
        for (JsonElement scheme : server.section("campaigns").getAsJsonArray("schemes")) {
            if ("MONSOON".equals(scheme.getAsJsonObject().get("discountCode").getAsString())) {
                scheme.getAsJsonObject().addProperty("consent", "ACCEPTED");
            }
        }
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-tshirt");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View slabs = activity.findViewById(activity.getResources().getIdentifier("slabLayout", "id", "com.obvevel.commerce"));
        Screen.waitUntil(() -> slabs.getVisibility() == View.VISIBLE);

        assertEquals(1, activity.slabItems.size());
        assertEquals("MONSOON", activity.slabItems.get(0).getDiscountCode());
        TextView first = activity.binding.firstSlab.getRoot().findViewById(activity.getResources()
                .getIdentifier("textTitle", "id", "com.obvevel.commerce"));
        assertEquals("Buy 500.0+ and get 5.0 off", first.getText().toString());
    }
}
