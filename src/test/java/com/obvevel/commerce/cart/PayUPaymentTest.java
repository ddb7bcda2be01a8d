package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.payment.payu.PayUBizPaymentActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Paying a checkout online through the PayU screen: the gateway's stand-in answers unpaid, so the
 * screen reports a failed payment; only when the test itself marks it paid does it report success.
 */
@RunWith(RobolectricTestRunner.class)
public class PayUPaymentTest {

    @After
    public void unpaid() {
        PayUCheckoutPro.setPaidForTest(false);
    }

    @Test
    public void unpaidCheckoutEndsAsAFailedPayment() throws Exception {
        Intent result = pay(false);
        assertEquals("STATUS_FAILED", result.getStringExtra("RESULT"));
    }

    @Test
    public void paidCheckoutReturnsTheTransaction() throws Exception {
        Intent result = pay(true);
        assertEquals("STATUS_SUCCESS", result.getStringExtra("RESULT"));
        assertTrue(result.getStringExtra("RESULTDATA"), result.getStringExtra("RESULTDATA").contains("txn-"));
        // The payer the gateway was given is the buyer, Asha Traders, with its own e-mail.
        assertTrue(result.getStringExtra("RESULTDATA"), result.getStringExtra("RESULTDATA").contains("\"firstname\":\"Asha Traders\"")
                && result.getStringExtra("RESULTDATA").contains("\"email\":\"asha@example.in\""));
    }

    /** The buyer pays its checked-out cart in full online: the checkout hands the gateway screen its reference. */
    private static Intent pay(boolean paid) throws Exception {
        CartActivity cart = PlaceOrderTest.checkout();
        PlaceOrderTest.placeWith(cart, "clPayFullOnline", "onlineFullChildAmount");
        Screen.waitUntil(() -> shadowOf(cart).peekNextStartedActivityForResult() != null);
        Intent intent = shadowOf(cart).getNextStartedActivityForResult().intent;
        PayUCheckoutPro.setPaidForTest(paid);
        ActivityController<PayUBizPaymentActivity> screen =
                Robolectric.buildActivity(PayUBizPaymentActivity.class, intent).setup();
        Screen.waitUntil(() -> screen.get().isFinishing());
        return shadowOf(screen.get()).getResultIntent();
    }
}
