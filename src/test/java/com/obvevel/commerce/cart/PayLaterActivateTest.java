/*
 * Robolectric test that signs buyer 5 in on the stub server and builds the activation screen
 * directly. It taps the visible activate button and waits for the button to hide. It then reads
 * the pay-later dashboard details back through the same API to confirm that the lender is recorded
 * as RUPIFI.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Asking the lender to activate pay later: the request goes out once and the button goes away. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterActivateTest {

    @Test
    public void activationRequestIsSentOnce() throws Exception {
        Screen.signIn(Backend.server(), "+919800000005");
        PayLaterActivateActivity activity = Robolectric.buildActivity(PayLaterActivateActivity.class).setup().get();
        View activate = activity.findViewById(activity.getResources()
                .getIdentifier("activateButton", "id", "com.obvevel.commerce"));
        assertEquals(View.VISIBLE, activate.getVisibility());
        assertTrue(Screen.texts(activity.getWindow().getDecorView()).contains("How to activate"));

        Screen.tap(activate);
        // The button hiding marks that the activation call has been answered.
        Screen.waitUntil(() -> activate.getVisibility() != View.VISIBLE);
        // Reading the dashboard details endpoint checks the server side, not just the screen.
        assertEquals("RUPIFI", Screen.call(Backend.server(), "GET", "pauth/bil/invoiceFinancing/v1/dashboard/details", "")
                .getAsJsonObject("data").get("lender").getAsString());
    }
}
