package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashSet;
import java.util.Set;

/**
 * Buy now: the product page's buy-now button orders the chosen variant from that seller alone,
 * and the cart's buy-now checkout places it as cash on delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {

    @Test
    public void buyNowPlacesTheProductAsCashOnDelivery() throws Exception {
        StubServer server = Backend.server();
        PlaceOrderTest.shopWithCart(server, "+919800000095", "12 MG Road");
        Pref.setOnboardingStatus("REGISTERED");
        Set<String> before = new HashSet<>(server.section("orders").keySet());
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-tshirt");
        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        View buyNow = product.findViewById(id("btnBuyNow"));
        Screen.waitUntil(() -> product.productDetailData != null && buyNow.isEnabled());

        buyNow.performClick();
        Screen.waitUntil(() -> sheet(product) != null && sheet(product).getView() != null
                && sheet(product).getView().findViewById(id("btnAdd")) != null);
        View sheet = sheet(product).getView();
        sheet.findViewById(id("btnAdd")).performClick();
        View submit = sheet.findViewById(id("btnSubmit"));
        Screen.waitUntil(submit::isEnabled);
        submit.performClick();

        Screen.waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        PlaceOrderTest.placeWith(cart, "clCOD", "codChildAmount");

        PlaceOrderTest.find(cart, "txtSuccessMsg");
        JsonObject order = null;
        for (String id : server.section("orders").keySet()) {
            JsonObject placed = server.section("orders").getAsJsonObject(id);
            if (!before.contains(id) && placed.getAsJsonObject("poData").toString().contains("p-tshirt-v1")) {
                order = placed;
            }
        }
        assertEquals("BUYNOW_PURCHASE", order.getAsJsonObject("poData").get("type").getAsString());
        assertEquals("COD", order.get("paymentMode").getAsString());
        assertEquals("SUBMITTED", order.get("state").getAsString());
    }

    private static int id(String name) {
        return RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }

    private static Fragment sheet(ProductDetailActivity activity) {
        return activity.getSupportFragmentManager().findFragmentByTag("SelectVariantBottomSheet");
    }
}
