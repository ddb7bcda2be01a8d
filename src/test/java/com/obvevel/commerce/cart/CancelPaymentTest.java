/*
 * Robolectric test of backing out of an online full payment: it places the order with the
 * pay-in-full option and catches the payment screen the cart starts for a result. It then hands
 * back a result whose extra reports cancellation. Finally it polls the stub server and the
 * navigation graph for the outcome. Helpers from PlaceOrderTest, CartTest and OffersTest drive the
 * same stub backend that Backend.server() returns.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Backing out of the payment: when the checkout screens come back cancelled, the app moves the
 * checkout back to the cart and leaves the payment screen.
 */
@RunWith(RobolectricTestRunner.class)
public class CancelPaymentTest {

    @Test
    public void cancelledPaymentMovesTheCheckoutBackToTheCart() throws Exception {
        CartActivity activity = PlaceOrderTest.checkout();
        StubServer server = Backend.server();
        PlaceOrderTest.placeWith(activity, "clPayFullOnline", "onlineFullChildAmount");

        // The payment screen is started asynchronously after placing, so the test polls until a
        // start-for-result is recorded before taking it.
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent checkout = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(PayUBizPaymentActivity.class.getName(), checkout.getComponent().getClassName());
        // The result code is RESULT_OK; the cancellation travels only in the RESULT extra, so this
        // exercises the cart reading the extra rather than the code.
        shadowOf(activity).receiveResult(checkout, Activity.RESULT_OK,
                new Intent().putExtra("RESULT", "STATUS_CANCELED"));

        // The checkout losing its checkoutId on the server is the sign it went back to the cart.
        Screen.waitUntil(() -> !CartTest.checkout(server, "+919800000001").has("checkoutId"));
        NavController nav = Navigation.findNavController(activity, OffersTest.id(activity, "navHostFragment"));
        Screen.waitUntil(() -> nav.getCurrentDestination().getId() == OffersTest.id(activity, "placeOrderFragment"));
        // The cart screen stays open rather than closing with the payment.
        assertFalse(activity.isFinishing());
    }
}
