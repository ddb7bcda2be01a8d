/*
 * Logs in a buyer on the dashboard, waits until stored preferences show pay later on with RUPIFI
 * as its lender, opens the drawer's pay later entry, then collects started screens until the pay
 * later screen appears and checks the stub server's call log for the repayment request.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * Repaying the lender: a buyer whose pay later runs with Rupifi (Lotus Mart) asks the server for
 * the repayment journey from the drawer's pay later, and lands on the credit account.
 */
@RunWith(RobolectricTestRunner.class)
public class RupifiRepaymentTest {

    @Test
    public void payLaterFetchesTheRupifiRepayment() throws Exception {
        DashboardActivity activity = Screen.logIn("+919800000032").get();
        // Waiting for both preferences makes sure login has stored them before the drawer is used.
        Screen.waitUntil(() -> Pref.getBoolean("Paylater") && "RUPIFI".equals(Pref.getString("KEY_FI_ID", "")));
        Screen.openDrawer(activity);
        Screen.tap(Screen.scrollTo(activity.findViewById(activity.getResources().getIdentifier("llPayLater", "id", "com.obvevel.commerce"))));

        List<String> started = new ArrayList<>();
        Screen.waitUntil(() -> {
            // Each getNextStartedActivity call removes the intent it returns, so every poll adds
            // the newly started screens to started, and the check runs over all of them.
            for (Intent i = shadowOf(activity).getNextStartedActivity(); i != null; i = shadowOf(activity).getNextStartedActivity()) {
                started.add(String.valueOf(i.getComponent()));
            }
            return started.toString().contains(PayLaterActivity.class.getName());
        });
        assertTrue(Backend.server().calls().contains("GET /pauth/paylater/api/v1/rupifi/repayment"));
    }
}
