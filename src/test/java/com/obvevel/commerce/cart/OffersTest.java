package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Applying a coupon at checkout: the offers sheet takes a code and the order is discounted; removing
 * it takes the code off the checkout and offers the coupons again.
 */
@RunWith(RobolectricTestRunner.class)
public class OffersTest {

    @Test
    public void couponCodeIsAppliedToTheCheckout() throws Exception {
        CartActivity activity = PlaceOrderTest.checkout();
        StubServer server = Backend.server();
        TextView applied = apply(activity, "FIRST100");
        assertEquals("FIRST100", CartTest.checkout(server, "+919800000001").get("promotionCode").getAsString());
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).toString(),
                ((TextView) activity.findViewById(id(activity, "promoAmount"))).getText().toString().contains("100"));
        TextView gst = activity.findViewById(id(activity, "txtGstTaxes")); // the coupon leaves the tax as it was
        assertTrue(gst.getText().toString(), gst.getText().toString().endsWith("149.5"));

        PlaceOrderTest.click(activity, "txtRemove");
        Screen.waitUntil(() -> CartTest.checkout(server, "+919800000001").get("promotionCode").isJsonNull());
        View apply = activity.findViewById(id(activity, "txtApplyOffer"));
        Screen.waitUntil(() -> apply.getVisibility() == View.VISIBLE && !applied.isShown());
    }

    /** Types the code into the checkout's offers sheet and applies it; answers the applied promo's line. */
    static TextView apply(CartActivity activity, String code) throws Exception {
        PlaceOrderTest.click(activity, "txtApplyOffer");
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        // Each coupon shows the day its validity ends (Dec 31, 2030) and the days left until then.
        long left = ChronoUnit.DAYS.between(LocalDate.now(ZoneId.of("Asia/Kolkata")), LocalDate.of(2030, 12, 31));
        Screen.waitUntil(() -> Screen.texts(sheet.getWindow().getDecorView()).contains("Valid till Dec 31, 2030 (" + left + " days left)"));
        Screen.type(((EditText) sheet.findViewById(id(activity, "editTextPromoCode"))), code);
        Screen.tap(sheet.findViewById(id(activity, "btnApply")));
        TextView applied = activity.findViewById(id(activity, "txtPromoCodeValid"));
        Screen.waitUntil(() -> applied.getText().toString().contains(code));
        return applied;
    }

    static int id(CartActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
