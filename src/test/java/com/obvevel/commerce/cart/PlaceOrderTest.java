package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Placing the order from the cart: checkout, the order summary, cash on delivery, and the
 * order-placed screen, with the seller's order placed on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class PlaceOrderTest {

    @Test
    public void cartIsPlacedAsCashOnDelivery() throws Exception {
        StubServer server = Backend.server();
        shopWithCart(server, "+919800000090", "12 MG Road");
        int before = server.section("orders").size();
        CartActivity activity = checkout();
        placeWith(activity, "clCOD", "codChildAmount");

        CartTest.waitUntil(() -> server.section("orders").size() > before);
        assertEquals("COD", CartTest.checkout(server, "+919800000090").get("paymentMode").getAsString());
        find(activity, "txtSuccessMsg");
    }

    /**
     * A signed-in buyer whose shop has the given verified addresses (the first one the default)
     * and one seller's line in the cart.
     */
    static void shopWithCart(StubServer server, String mobile, String... streets) throws Exception {
        CartTest.signIn(server, mobile);
        Pref.putString("KEY_ORG_ID", "org-" + mobile.substring(mobile.length() - 4)); // as the dashboard stores it
        Pref.setSessionPin("560001"); // the delivery pincode the home screen keeps for the session
        for (String street : streets) {
            CartTest.call(server, "POST", "pauth/commerce/api/v1/inventory/addAddress",
                    "{\"addressLine1\":\"" + street + "\",\"pin\":\"560001\",\"city\":\"Bengaluru\"}");
        }
        // The shop's addresses as verified on a visit: only a verified address can take orders.
        for (com.google.gson.JsonElement a : server.section("onboarding").getAsJsonObject("users")
                .getAsJsonObject(mobile).getAsJsonArray("addresses")) {
            a.getAsJsonObject().addProperty("status", "ACTIVE");
            a.getAsJsonObject().addProperty("addressVerificationStatus", "System_Verification_Success");
        }
        CartTest.call(server, "POST", "pauth/cart-service/api/v1/cart/seller-cart/multi?productId=p-tshirt&sellerId=org-seller-1",
                "{\"productCreateDataList\":[{\"variantId\":\"p-tshirt-v1\",\"quantity\":12}]}");
    }

    /** Opens the cart and checks it out. */
    static CartActivity checkout() throws Exception {
        CartActivity activity = Robolectric.buildActivity(CartActivity.class).setup().get();
        checkout(activity);
        return activity;
    }

    /** Checks the cart out once the cart screen shows the seller's products, as a buyer would. */
    static void checkout(CartActivity activity) throws Exception {
        RecyclerView list = activity.findViewById(OffersTest.id(activity, "itemList"));
        CartTest.waitUntil(() -> list.getAdapter() != null && CartTest.texts(list).contains("Cotton T-Shirt")
                && activity.findViewById(OffersTest.id(activity, "submitButton")).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(activity, "submitButton");
    }

    /** Places the checked-out order with a payment mode: its card, then the place-order button it shows. */
    static void placeWith(CartActivity activity, String mode, String details) throws Exception {
        click(activity, "btnPlaceOrder");
        click(activity, mode);
        View shown = find(activity, details);
        CartTest.waitUntil(() -> shown.getVisibility() == View.VISIBLE);
        shown.findViewById(OffersTest.id(activity, "btnPaymentPlaceOrder")).performClick();
    }

    static View find(CartActivity activity, String name) throws Exception {
        int id = activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
        CartTest.waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isEnabled());
        return activity.findViewById(id);
    }

    static void click(CartActivity activity, String name) throws Exception {
        find(activity, name).performClick();
    }
}
