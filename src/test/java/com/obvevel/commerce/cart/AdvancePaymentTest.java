package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.payu.checkoutpro.PayUCheckoutPro;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Cash on delivery from a seller that takes an advance: the payment step offers to pay the
 * advance, the gateway is asked for only the advance, and once it is paid the order-placed screen
 * shows, the rest due in cash on delivery.
 */
@RunWith(RobolectricTestRunner.class)
public class AdvancePaymentTest {

    @After
    public void unpaid() {
        PayUCheckoutPro.setPaidForTest(false);
    }

    @Test
    public void codOrderFromAnAdvanceSellerPaysTheAdvanceFirst() throws Exception {
        // A tawa from Anand Utensils, a seller that takes an advance.
        CartActivity activity = PlaceOrderTest.shopWithCart("+919800000001", "p-tawa");
        PlaceOrderTest.checkout(activity);
        StubServer server = Backend.server();

        // 5 x 549 with 5% tax is 2882.25; the seller's slab takes 10% of it now.
        PlaceOrderTest.choosePayment(activity, "clCOD");
        assertEquals("1 order", ((TextView) PlaceOrderTest.find(activity, "txtPaymentOrders")).getText().toString());
        TextView pay = (TextView) PlaceOrderTest.find(activity, "codChildAmount")
                .findViewById(OffersTest.id(activity, "btnPaymentPlaceOrder"));
        Screen.waitUntil(() -> pay.getText().toString().contains("288.23"));
        assertTrue(pay.getText().toString(), pay.getText().toString().toLowerCase().contains("advance"));
        Screen.tap(pay);

        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayUBizPaymentActivity.class.getName(), checkout.getComponent().getClassName());
        PayUCheckoutPro.setPaidForTest(true);
        ActivityController<PayUBizPaymentActivity> gateway = Robolectric.buildActivity(PayUBizPaymentActivity.class, checkout).setup();
        Screen.waitUntil(() -> gateway.get().isFinishing());
        Intent result = shadowOf(gateway.get()).getResultIntent();
        assertEquals("STATUS_SUCCESS", result.getStringExtra("RESULT"));
        assertTrue(result.getStringExtra("RESULTDATA"), result.getStringExtra("RESULTDATA").contains("288.23"));
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_OK, result);

        PlaceOrderTest.find(activity, "txtSuccessMsg");
        synchronized (server.state) {
            JsonObject order = CartTest.checkout(server, "+919800000001");
            assertEquals("COD", order.get("paymentMode").getAsString());
            assertEquals("288.23", server.section("payments").getAsJsonObject(order.get("checkoutId").getAsString())
                    .get("amount").getAsString());
        }
    }
}
