package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.config.Config;
import com.obvevel.commerce.api.model.config.Features;
import com.obvevel.commerce.api.model.config.Metadata;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Paying later at checkout: the lender sends an OTP, and the right OTP places the order. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterOtpTest {

    @Before
    public void payLaterEnabled() {
        Features features = new Features(); // as the splash saves the app config
        features.setPayLaterEnabled(true);
        AppConfig.Companion.saveAppConfig(new AppConfig(new Metadata(), features, null, new Config(), null));
    }

    @After
    public void defaults() {
        AppConfig.Companion.saveAppConfig(new AppConfig(new Metadata(), new Features(), null, new Config(), null));
    }

    @Test
    public void rightOtpPlacesTheOrderOnCredit() throws Exception {
        StubServer server = Backend.server();
        PlaceOrderTest.shopWithCart(server, "+919800000094", "12 MG Road");
        int before = server.section("orders").size();
        CartActivity activity = PlaceOrderTest.checkout();
        PlaceOrderTest.placeWith(activity, "clPayLater", "bnplChildAmount");

        EditText otp = (EditText) PlaceOrderTest.find(activity, "etOtpInput");
        String txn = null;
        for (String id : server.section("fiTransactions").keySet()) {
            txn = id;
        }
        View verify = activity.findViewById(OffersTest.id(activity, "btVerifyNumber"));
        otp.setText("000000");
        verify.performClick();
        TextView error = activity.findViewById(OffersTest.id(activity, "tvOtpError"));
        CartTest.waitUntil(() -> error.getText().length() > 0);
        assertEquals(before, server.section("orders").size());

        otp.setText(server.otps.get(txn));
        verify.performClick();
        CartTest.waitUntil(() -> server.section("orders").size() > before);
        assertEquals("INV_FINANCE", CartTest.checkout(server, "+919800000094").get("paymentMode").getAsString());
    }
}
