/*
 * Drives the product detail screen against a stub server as a logged-in buyer. It opens the bottle
 * product by id and waits for the product's name to show. It then checks that the notify button is
 * visible and taps it. Finally it polls the server twice: first for the PUT that records the
 * alert, then for the opted flag the server reports for the bottle's variant.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A product out of stock offers a back-in-stock alert, and asking for one records it. */
@RunWith(RobolectricTestRunner.class)
public class StockAlertTest {

    @Test
    public void notifyMeRecordsAStockAlert() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-bottle");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Screen.view(activity, "textProductName");
        // The loaded name shows that the product's data has reached the screen, and the button
        // checks below run only after it.
        Screen.waitUntil(() -> "Copper Water Bottle".contentEquals(name.getText()));

        View notify = Screen.view(activity, "notifyButton");
        assertTrue(notify.getVisibility() == View.VISIBLE);
        Screen.tap(notify);

        String opted = "pauth/oms-serviceability-engine/api/v1/variant/p-bottle-v1/stock-notification/is-opted";
        // The PUT only shows the alert was asked for. The GET below reads the server's own record,
        // so the test sees the alert as stored.
        Screen.waitUntil(() -> Search.called(server, "PUT", "pauth/oms-serviceability-engine/api/v1/variant/stock-notification"));
        Screen.waitUntil(() -> {
            try {
                // A failed call, or a reply without data.opted, becomes an AssertionError instead
                // of a false result.
                return Screen.call(server, "GET", opted, "").getAsJsonObject("data").get("opted").getAsBoolean();
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }
}
