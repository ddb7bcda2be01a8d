package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.payu.checkoutpro.PayUCheckoutPro;
import com.obvevel.commerce.testing.Backend;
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
    }

    private static Intent pay(boolean paid) throws Exception {
        StubServer server = Backend.server();
        String checkoutId = checkout(server, "+919800000002");
        PayUCheckoutPro.setPaidForTest(paid);
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), PayUBizPaymentActivity.class)
                .putExtra("KEY_REFERENCE_ID", checkoutId)
                .putExtra("KEY_ORDER_ID", checkoutId);
        ActivityController<PayUBizPaymentActivity> screen =
                Robolectric.buildActivity(PayUBizPaymentActivity.class, intent).setup();
        Screen.waitUntil(() -> screen.get().isFinishing());
        return shadowOf(screen.get()).getResultIntent();
    }

    /** A cart with one seller's line, checked out to an address: the checkout the buyer pays for. */
    static String checkout(StubServer server, String mobile) throws Exception {
        PlaceOrderTest.shopWithCart(server, mobile, "12 MG Road");
        Screen.call(server, "POST", "pauth/olm-orchestrator/api/v1/process-orders",
                "{\"buyerAddress\":{\"id\":\"a-1\",\"pin\":\"560001\"},\"poEditData\":[{\"sellerId\":\"org-1091\"}],\"state\":\"SUBMITTED\"}");
        return CartTest.checkout(server, mobile).get("checkoutId").getAsString();
    }
}
