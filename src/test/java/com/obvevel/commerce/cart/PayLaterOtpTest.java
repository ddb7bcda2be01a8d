package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.obvevel.commerce.api.model.paylater.davinta.DavintaOTP;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.commerce.ui.web.GenericWebActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Collections;

/**
 * Paying later at checkout: the lender sends an OTP, and the right OTP places the order; or the
 * lender takes the buyer to its own web page, and only a paid transaction places the order.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLaterOtpTest {

    @Test
    public void rightOtpPlacesTheOrderOnCredit() throws Exception {
        CartActivity activity = PlaceOrderTest.checkout();
        StubServer server = Backend.server();
        int before = server.section("orders").size();
        PlaceOrderTest.placeWith(activity, "clPayLater", "bnplChildAmount");
        // The pay later row names its mode.
        assertEquals("Pay Later", ((TextView) PlaceOrderTest.find(activity, "txtPayLater")).getText().toString());

        EditText otp = (EditText) PlaceOrderTest.find(activity, "etOtpInput");
        String txn = null;
        for (String id : server.section("fiTransactions").keySet()) {
            txn = id;
        }
        View verify = activity.findViewById(OffersTest.id(activity, "btVerifyNumber"));
        Screen.type(otp, "000000");
        Screen.tap(verify);
        TextView error = activity.findViewById(OffersTest.id(activity, "tvOtpError"));
        Screen.waitUntil(() -> error.getText().length() > 0);
        assertEquals(before, server.section("orders").size());

        Screen.type(otp, server.otps.get(txn));
        Screen.tap(verify);
        Screen.waitUntil(() -> server.section("orders").size() > before);
        // The OTP sheet gives way to the order's success screen.
        PlaceOrderTest.find(activity, "txtSuccessMsg");
        assertFalse(otp.isShown());
        assertEquals("INV_FINANCE", CartTest.checkout(server, "+919800000001").get("paymentMode").getAsString());
        // Its row on the pay later screen names the seller, as the seeded purchase's row does.
        PayLaterActivity payLater = Robolectric.buildActivity(PayLaterActivity.class).setup().resume().get();
        Screen.waitUntil(() -> Collections.frequency(Screen.texts(payLater.getWindow().getDecorView()), "Paid to Weave Garments") == 2);
    }

    @Test
    public void lendersWebPagePlacesTheOrderOnlyOncePaid() throws Exception {
        // Ganesh Traders buys on its MUTHOOT credit line.
        CartActivity activity = PlaceOrderTest.shopWithCart("+919800000031", "p-tshirt");
        // Frames wait for the clock, as a phone's do (see SellerOrderActionsTest): the payment failure's message stays to be read.
        ShadowChoreographer.setPaused(true);
        PlaceOrderTest.checkout(activity);
        StubServer server = Backend.server();
        int before = server.section("orders").size();
        PlaceOrderTest.placeWith(activity, "clPayLater", "bnplChildAmount");

        payOnLendersPage(server, activity, false);
        String failed = activity.getString(activity.getResources().getIdentifier("payment_failure", "string", "com.obvevel.commerce"));
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains(failed));
        assertEquals(before, server.section("orders").size());

        Screen.tap(PlaceOrderTest.find(activity, "bnplChildAmount").findViewById(OffersTest.id(activity, "btnPaymentPlaceOrder")));
        payOnLendersPage(server, activity, true);
        PlaceOrderTest.find(activity, "txtSuccessMsg");
        assertEquals(before + 1, server.section("orders").size());
        assertEquals("INV_FINANCE", CartTest.checkout(server, "+919800000031").get("paymentMode").getAsString());
    }

    @Test
    public void aDisbursementKeepsTheWholeAccountNumber() {
        // The lender's answer names the bank account paid into: twelve digits or more, maybe with leading zeros.
        DavintaOTP otp = new Gson().fromJson("{\"disbursementDetails\": {\"transactionStatus\": \"SUCCESS\", "
                + "\"accountNo\": \"001234567890123\", \"bankName\": \"State Bank of India\", \"transactionDate\": \"2026-01-05\", "
                + "\"accountHolderName\": \"Asha Traders\", \"ifscCode\": \"SBIN0000001\", \"bankReferenceId\": \"ref-1\"}, "
                + "\"transactionAmount\": 15718.5, \"requestDate\": \"2026-01-05\", \"customerId\": \"org-1001\", "
                + "\"withdrawalStatus\": \"SUCCESS\", \"transactionDate\": \"2026-01-05\", \"transactionId\": \"fi-txn-1\"}", DavintaOTP.class);
        assertEquals("001234567890123", String.valueOf(otp.getDisbursementDetails().getAccountNo()));

        // It keeps them when the answer is handed on in a parcel.
        Parcel parcel = Parcel.obtain();
        otp.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        DavintaOTP handedOn = DavintaOTP.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        assertEquals("001234567890123", String.valueOf(handedOn.getDisbursementDetails().getAccountNo()));
        assertEquals("State Bank of India", handedOn.getDisbursementDetails().getBankName());
    }

    /** The lender's page in the web screen; the test plays the web engine, following its redirect. */
    private static void payOnLendersPage(StubServer server, CartActivity activity, boolean paid) throws Exception {
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivityForResult() != null);
        Intent journey = shadowOf(activity).getNextStartedActivityForResult().intent;
        if (paid) {
            CartRoutes.markPaid(server, journey.getStringExtra("external_txn_id"));
        }
        GenericWebActivity web = Robolectric.buildActivity(GenericWebActivity.class, journey).setup().get();
        WebView page = web.findViewById(web.getResources().getIdentifier("webview", "id", "com.obvevel.commerce"));
        HttpURLConnection lender = (HttpURLConnection) new URL(shadowOf(page).getLastLoadedUrl()).openConnection();
        lender.getResponseCode();
        shadowOf(page).getWebViewClient().onPageFinished(page, lender.getURL().toString());
        Screen.waitUntil(web::isFinishing);
        shadowOf(activity).receiveResult(journey, shadowOf(web).getResultCode(), shadowOf(web).getResultIntent());
    }
}
