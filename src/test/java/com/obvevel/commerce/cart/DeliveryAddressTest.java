/*
 * Robolectric test of switching the checkout's delivery address. It first waits for the shipping
 * address line to show the default MG Road address. Tapping that line opens a dialog with the
 * address list, and the card mentioning Brigade is tapped. The test then checks that the stub
 * server's checkout holds the new address and that the screen line follows it.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Choosing the delivery address at checkout: the buyer picks another verified shop address. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryAddressTest {

    @Test
    public void chosenAddressBecomesTheCheckoutsDeliveryAddress() throws Exception {
        CartActivity activity = PlaceOrderTest.checkout();
        StubServer server = Backend.server();
        TextView shown = (TextView) PlaceOrderTest.find(activity, "txtShippingAddress");
        Screen.waitUntil(() -> shown.getText().toString().contains("MG Road"));

        Screen.tap(shown);
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        RecyclerView list = sheet.findViewById(OffersTest.id(activity, "rvAddressList"));
        // A child count of exactly 2 means both address cards are bound before the loop reads
        // their texts.
        Screen.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 2);
        // Every card whose text contains Brigade is tapped; with the two seeded cards only one
        // matches.
        for (int i = 0; i < list.getChildCount(); i++) {
            View card = list.getChildAt(i);
            if (Screen.texts(card).toString().contains("Brigade")) {
                Screen.tap(card);
            }
        }

        // has("address") is checked first so the poll never calls toString on a missing address
        // object.
        Screen.waitUntil(() -> CartTest.checkout(server, "+919800000001").has("address")
                && CartTest.checkout(server, "+919800000001").getAsJsonObject("address").toString().contains("Brigade"));
        assertEquals("7 Brigade Road", CartTest.checkout(server, "+919800000001").getAsJsonObject("address").get("addressLine1").getAsString());
        // The screen's address line updates only after the server has it, so it is polled
        // separately.
        Screen.waitUntil(() -> shown.getText().toString().contains("Brigade"));
    }
}
