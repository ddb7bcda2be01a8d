package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Placing the order from the cart: checkout, the order summary, cash on delivery, and the
 * order-placed screen, with the seller's order placed on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Test
    public void cartIsPlacedAsCashOnDelivery() throws Exception {
        StubServer server = Backend.server();
        CartTest.signIn(server, "+919800000090");
        Pref.putString("KEY_ORG_ID", "org-1090"); // as the dashboard stores it
        CartTest.call(server, "POST", "pauth/commerce/api/v1/inventory/addAddress",
                "{\"addressLine1\":\"12 MG Road\",\"pin\":\"560001\",\"city\":\"Bengaluru\"}");
        // The shop's address as verified on a visit: only a verified address can take orders.
        for (com.google.gson.JsonElement a : server.section("onboarding").getAsJsonObject("users")
                .getAsJsonObject("+919800000090").getAsJsonArray("addresses")) {
            a.getAsJsonObject().addProperty("status", "ACTIVE");
            a.getAsJsonObject().addProperty("addressVerificationStatus", "System_Verification_Success");
        }
        CartTest.call(server, "POST", "pauth/cart-service/api/v1/cart/seller-cart/multi?productId=p-tshirt&sellerId=org-seller-1",
                "{\"productCreateDataList\":[{\"variantId\":\"p-tshirt-v1\",\"quantity\":12}]}");
        int before = server.section("orders").size();
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();

        click(activity, "submitButton");
        click(activity, "btnPlaceOrder");
        click(activity, "clCOD");
        View cod = find(activity, "codChildAmount");
        CartTest.waitUntil(() -> cod.getVisibility() == View.VISIBLE);
        cod.findViewById(activity.getResources().getIdentifier("btnPaymentPlaceOrder", "id", "com.obvevel.commerce")).performClick();

        CartTest.waitUntil(() -> server.section("orders").size() > before);
        assertEquals("COD", server.section("checkout").get("paymentMode").getAsString());
        find(activity, "txtSuccessMsg");
    }

    private static View find(CartActivity activity, String name) throws Exception {
        int id = activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
        CartTest.waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isEnabled());
        return activity.findViewById(id);
    }

    private static void click(CartActivity activity, String name) throws Exception {
        find(activity, name).performClick();
    }
}
