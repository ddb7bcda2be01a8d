/*
 * Walks buy-now from the product page to a placed order against the backend. Both tests log in,
 * open the t-shirt product, pick a variant with the buy-now button and build CartActivity from the
 * intent the page starts. The first pays cash on delivery and finds the new order among the
 * server's orders. The second applies a coupon and checks that the purchase-order promo endpoint
 * was called and the cart one was not.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

/**
 * Buy now: the product page's buy-now button orders the chosen variant from that seller alone,
 * and the cart's buy-now checkout shows it and places it as cash on delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class BuyNowTest {

    @Test
    public void buyNowPlacesTheProductAsCashOnDelivery() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        // Order ids that exist before the purchase, kept so the new order can be told apart from
        // earlier ones.
        Set<String> before = new HashSet<>(server.section("orders").keySet());
        ProductDetailActivity product = PlaceOrderTest.productPage("p-tshirt");
        PlaceOrderTest.chooseVariant(product, "btnBuyNow");

        Screen.waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        Intent checkout = shadowOf(product).getNextStartedActivity();
        // Cleared so the started intent no longer stays queued on the product page's shadow.
        shadowOf(product).clearNextStartedActivities();
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, checkout).setup().get();
        // The checkout shows the order's line and total, and the payment page counts its one order and ten pieces.
        TextView total = (TextView) PlaceOrderTest.find(cart, "txtTotalValue");
        // The total appearing shows the checkout has loaded the buy-now line.
        Screen.waitUntil(() -> "₹3139.5".contentEquals(total.getText()));
        assertEquals("Cotton T-Shirt", ((TextView) PlaceOrderTest.find(cart, "txtProductName")).getText().toString());
        PlaceOrderTest.choosePayment(cart, "clCOD");
        assertEquals("1 order", ((TextView) PlaceOrderTest.find(cart, "txtPaymentOrders")).getText().toString());
        assertEquals("10 items", ((TextView) PlaceOrderTest.find(cart, "txtPaymentItems")).getText().toString());
        View shown = PlaceOrderTest.find(cart, "codChildAmount");
        // The place-order button sits inside codChildAmount, which must be visible before the tap.
        Screen.waitUntil(() -> shown.getVisibility() == View.VISIBLE);
        Screen.tap(shown.findViewById(OffersTest.id(cart, "btnPaymentPlaceOrder")));

        PlaceOrderTest.find(cart, "txtSuccessMsg");
        JsonObject order = null;
        // Scans every order id; any new id whose poData mentions variant p-tshirt-v1 is taken, and
        // the last such match wins if there are several.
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

    @Test
    public void aCouponOnBuyNowIsAppliedToThatOrderAlone() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        ProductDetailActivity product = PlaceOrderTest.productPage("p-tshirt");
        PlaceOrderTest.chooseVariant(product, "btnBuyNow");
        Screen.waitUntil(() -> shadowOf(product).peekNextStartedActivity() != null);
        CartActivity cart = Robolectric.buildActivity(CartActivity.class, shadowOf(product).getNextStartedActivity()).setup().get();
        TextView total = (TextView) PlaceOrderTest.find(cart, "txtTotalValue");
        Screen.waitUntil(() -> "₹3139.5".contentEquals(total.getText()));

        OffersTest.apply(cart, "FIRST100");
        // Calls are matched as method plus path: the promo must reach the purchase-order service,
        // and the cart's endpoint must not be hit, so the coupon touches only this order.
        assertTrue(server.calls().contains("POST /pauth/po-service/api/v1/purchase/apply-promo"));
        assertFalse(server.calls().contains("POST /pauth/olm-orchestrator/api/v1/cart/apply-promo"));
    }
}
