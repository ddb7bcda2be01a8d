/*
 * Robolectric test that edits a cart line through the cart model, then removes the product through
 * the screen. It reads the first seller cart's first cartData entry from the stub server to get
 * the purchase order's id and order id, which the update request needs. It then polls the stub's
 * buyer record until the new quantity lands. The removal is checked by polling the seller-cart
 * endpoint until its item list is empty.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody;
import com.obvevel.commerce.api.model.order.post.OrdersList;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/** Changing a line's quantity in the cart, then taking the product out. */
@RunWith(RobolectricTestRunner.class)
public class CartEditTest {

    @Test
    public void quantityChangesAndTheProductIsRemoved() throws Exception {
        CartActivity activity = PlaceOrderTest.shopWithCart();
        StubServer server = Backend.server();
        // Path into the GET answer: data.item is one entry per seller cart, and cartData within it
        // holds that seller's orders; the test takes the first of each.
        JsonObject po = cart(server).get(0).getAsJsonObject().getAsJsonArray("cartData").get(0).getAsJsonObject();
        String poId = po.get("id").getAsString();
        OrdersList orders = new OrdersList(Collections.singletonList(po.get("orderId").getAsString()));

        // The update bypasses the quantity widget and calls the cart model directly; 15 is the
        // quantity the poll below waits for.
        activity.cartModel.updateMultiCartLineItem(new ModifyLineItemRequestBody("p-tshirt-v1", null,
                orders.getOrderIds(), 250.0, "p-tshirt", poId, 15));
        Screen.waitUntil(() -> quantity(server) == 15);

        // The product's cross in its seller's cart asks first, then takes it out.
        Screen.waitUntil(() -> Screen.view(activity, "imgCross") != null && Screen.view(activity, "imgCross").isShown());
        Screen.tap(Screen.view(activity, "imgCross"));
        // Waiting for a nonzero width makes sure the dialog's button is laid out before it is
        // tapped.
        Screen.waitUntil(() -> Screen.find(activity, "btnNegative") != null && Screen.find(activity, "btnNegative").getWidth() > 0);
        Screen.tap(Screen.find(activity, "btnNegative"));
        Screen.waitUntil(() -> cart(server).size() == 0);
        assertEquals(0, cart(server).size());
    }

    /**
     * Wraps any failure of the call in an AssertionError so the helper can run inside waitUntil
     * lambdas.
     */
    private static JsonArray cart(StubServer server) {
        try {
            return Screen.call(server, "GET", "pauth/cart-service/api/v1/cart/seller-cart", "")
                    .getAsJsonObject("data").getAsJsonArray("item");
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Scans the buyer's lines for the p-tshirt-v1 variant and answers 0 when it is absent, so the
     * poll keeps waiting instead of failing.
     */
    private static int quantity(StubServer server) {
        for (com.google.gson.JsonElement line : com.obvevel.stub.server.CartRoutes.buyer(server, "+919800000001").getAsJsonArray("lines")) {
            if ("p-tshirt-v1".equals(line.getAsJsonObject().get("variantId").getAsString())) {
                return line.getAsJsonObject().get("orderQuantity").getAsInt();
            }
        }
        return 0;
    }
}
