package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.ui.payment.PaymentActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Paying for an order already placed: the order's payment screen lists the modes the server
 * offers, refuses to go on with none chosen, and settles the order as cash on delivery, which
 * moves it on to its shipment.
 */
@RunWith(RobolectricTestRunner.class)
public class PayForOrderTest {

    @Test
    public void cashOnDeliverySettlesTheOrder() throws Exception {
        // The buyer's order SO-0911, invoiced and waiting for its payment, as its order page opens it.
        StubServer server = Screen.loggedIn("+919800000001");
        String orderId = "SO-0911";
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PaymentActivity.class)
                .putExtra("Order Id", orderId);
        PaymentActivity activity = Robolectric.buildActivity(PaymentActivity.class, intent).setup().get();
        View cod = activity.findViewById(id("cardCashOnDelivery"));
        Screen.waitUntil(() -> cod.getVisibility() == View.VISIBLE);
        assertEquals("Pay now with UPI, card or net banking", ((TextView) activity.findViewById(id("textPayNow"))).getText().toString());
        // Its seller, HomeCraft Traders, takes no advance.
        assertEquals("Pay in cash on delivery", ((TextView) activity.findViewById(id("textCashOnDelivery"))).getText().toString());

        Screen.tap(activity.findViewById(id("btnAcceptOrder")));
        assertEquals("Choose Payment method!!", ShadowToast.getTextOfLatestToast());

        Screen.tap(cod);
        Screen.tap(activity.findViewById(id("btnAcceptOrder")));
        Screen.waitUntil(activity::isFinishing);
        assertEquals("COD", server.section("orders").getAsJsonObject(orderId).get("paymentMode").getAsString());
        // No payment to wait for: its accepted invoice goes on to the shipment, as a cash-on-delivery order's does.
        assertEquals("INVOICE_ACCEPTED", server.section("orders").getAsJsonObject(orderId).get("state").getAsString());
    }

    private static int id(String name) {
        return ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
