package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.order.OrdersActivity;
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Placing the order from the cart: checkout, the order summary, cash on delivery, and the
 * order-placed screen, with the seller's order placed on the server; from there the buyer goes on
 * to the order's purchase order or to the orders.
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

        Screen.waitUntil(() -> server.section("orders").size() > before);
        assertEquals("COD", CartTest.checkout(server, "+919800000090").get("paymentMode").getAsString());
        find(activity, "txtSuccessMsg");

        RecyclerView summary = (RecyclerView) find(activity, "rvProductsList");
        Screen.waitUntil(() -> summary.getChildCount() > 0);
        shadowOf(activity).clearNextStartedActivities();
        summary.getChildAt(0).performClick();
        Intent po = shadowOf(activity).getNextStartedActivity();
        assertEquals(PurchaseOrderActivity.class.getName(), po.getComponent().getClassName());
        assertTrue(server.section("orders").has(po.getStringExtra("KEY_ORDER_ID")));
        click(activity, "btnMyOrders");
        assertEquals(OrdersActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * A signed-in buyer whose shop has the given verified addresses (the first one the default)
     * and one seller's line in the cart.
     */
    static void shopWithCart(StubServer server, String mobile, String... streets) throws Exception {
        Screen.signIn(server, mobile);
        Pref.putString("KEY_ORG_ID", "org-" + mobile.substring(mobile.length() - 4)); // as the dashboard stores it
        Pref.setSessionPin("560001"); // the delivery pincode the home screen keeps for the session
        for (String street : streets) {
            Screen.call(server, "POST", "pauth/commerce/api/v1/inventory/addAddress",
                    "{\"addressLine1\":\"" + street + "\",\"pin\":\"560001\",\"city\":\"Bengaluru\"}");
        }
        // The shop's addresses as verified on a visit: only a verified address can take orders.
        for (com.google.gson.JsonElement a : server.section("onboarding").getAsJsonObject("users")
                .getAsJsonObject(mobile).getAsJsonArray("addresses")) {
            a.getAsJsonObject().addProperty("status", "ACTIVE");
            a.getAsJsonObject().addProperty("addressVerificationStatus", "System_Verification_Success");
        }
        Screen.call(server, "POST", "pauth/cart-service/api/v1/cart/seller-cart/multi?productId=p-tshirt&sellerId=org-1091",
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
        Screen.waitUntil(() -> list.getAdapter() != null && Screen.texts(list).contains("Cotton T-Shirt")
                && activity.findViewById(OffersTest.id(activity, "submitButton")).isEnabled());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        click(activity, "submitButton");
    }

    /** Places the checked-out order with a payment mode: its card, then the place-order button it shows. */
    static void placeWith(CartActivity activity, String mode, String details) throws Exception {
        click(activity, "btnPlaceOrder");
        click(activity, mode);
        View shown = find(activity, details);
        Screen.waitUntil(() -> shown.getVisibility() == View.VISIBLE);
        shown.findViewById(OffersTest.id(activity, "btnPaymentPlaceOrder")).performClick();
    }

    static View find(CartActivity activity, String name) throws Exception {
        int id = activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
        Screen.waitUntil(() -> activity.findViewById(id) != null && activity.findViewById(id).isEnabled());
        return activity.findViewById(id);
    }

    static void click(CartActivity activity, String name) throws Exception {
        find(activity, name).performClick();
    }
}
