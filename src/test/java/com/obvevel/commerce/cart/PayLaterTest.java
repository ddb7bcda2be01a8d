package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay-later dashboard: the buyer's approved limit and how much of it is used, and the lists of
 * the orders bought on credit and of the repayments due.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLaterTest {

    @Test
    public void dashboardShowsTheCreditLimits() throws Exception {
        Screen.signIn(Backend.server(), "+919800000003");
        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class).setup().resume().get();
        ProgressBar used = activity.findViewById(id(activity, "progressBar"));
        Screen.waitUntil(() -> used.getMax() > 0);

        TextView approved = activity.findViewById(id(activity, "titleText"));
        assertTrue(approved.getText().toString(), approved.getText().toString().contains("100000"));
        assertEquals(100000, used.getMax());
    }

    @Test
    public void tabsListTheTransactionsAndTheRepayments() throws Exception {
        StubServer server = Backend.server();
        Screen.signIn(server, "+919800000085");
        Screen.call(server, "GET", "pauth/bil/invoiceFinancing/v1/dashboard/details", "");
        JsonObject account = server.section("payLater").getAsJsonObject("+919800000085"); // as the lender records them
        account.getAsJsonArray("transactionDetails").add(detail("Loom House", "DISBURSAL_PENDING"));
        account.getAsJsonArray("repaymentDetails").add(detail("Dye Works", "DUE"));
        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class).setup().resume().get();

        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Paid For Loom House"));
        ((TabLayout) activity.findViewById(id(activity, "tabLayout"))).getTabAt(1).select();
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Paid For Dye Works"));
    }

    private static JsonObject detail(String seller, String status) {
        JsonObject d = new JsonObject();
        d.addProperty("orderId", "ord-" + seller.hashCode());
        d.addProperty("sellerName", seller);
        d.addProperty("amount", 1200.0);
        d.addProperty("status", status);
        d.addProperty("dueDate", "2030-01-31T00:00:00");
        return d;
    }

    static int id(PayLaterActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
