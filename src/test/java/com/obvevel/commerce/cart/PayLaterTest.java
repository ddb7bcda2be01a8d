/*
 * Robolectric tests that reach the pay-later screen from the dashboard drawer. Both log buyer 1 in
 * and wait for the Paylater preference to be true before opening the drawer and tapping the
 * pay-later row. Robolectric only records the intent the tap starts, so each test builds
 * PayLaterActivity from that intent itself. The first test checks the limit figures and both
 * lists. The second recreates the screen and checks that each list is still on its own tab.
 */
package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The pay-later dashboard, opened from the drawer: the buyer's approved limit and how much of it
 * is used, and the lists of the orders bought on credit and of the repayments due.
 */
@RunWith(RobolectricTestRunner.class)
public class PayLaterTest {

    @Test
    public void drawerOpensTheLimitsTransactionsAndRepayments() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000001").get();
        // The drawer is opened only after the Paylater preference is true.
        Screen.waitUntil(() -> Pref.getBoolean("Paylater"));
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(dashboard.findViewById(PlaceOrderTest.id(dashboard, "llPayLater"))));
        // Robolectric does not launch the next screen; it only records the intent, which is
        // checked here and used to build the activity below.
        Intent opened = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(PayLaterActivity.class.getName(), opened.getComponent().getClassName());

        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class, opened).setup().resume().get();
        ProgressBar used = activity.findViewById(PlaceOrderTest.id(activity, "progressBar"));
        TextView approved = activity.findViewById(PlaceOrderTest.id(activity, "titleText"));
        // The limit and the title fill in asynchronously, so both are polled before the exact
        // values are asserted.
        Screen.waitUntil(() -> used.getMax() > 0 && approved.getText().toString().contains("100000"));
        assertTrue(approved.getText().toString(), approved.getText().toString().contains("100000"));
        assertEquals(100000, used.getMax());
        // The progress bar's max is the approved limit and its progress the amount used: 2400 of
        // 100000 for this buyer.
        assertEquals(2400, used.getProgress());

        // The first tab shows the credit purchases and is selected on opening; selecting tab index
        // 1 switches to the repayments.
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Paid to Weave Garments"));
        ((TabLayout) activity.findViewById(PlaceOrderTest.id(activity, "tabLayout"))).getTabAt(1).select();
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Paid to HomeCraft Traders"));
    }

    @Test
    public void theListsTurnedWithThePhoneStayOnTheirTabs() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000001").get();
        Screen.waitUntil(() -> Pref.getBoolean("Paylater"));
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(dashboard.findViewById(PlaceOrderTest.id(dashboard, "llPayLater"))));
        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class, shadowOf(dashboard).getNextStartedActivity())
                .setup().resume().get();
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Paid to Weave Garments"));

        // The pages are made again with the screen: transactions on the first tab, repayments on the second.
        PayLaterActivity turned = Screen.turn(activity);
        Screen.waitUntil(() -> Screen.texts(turned.getWindow().getDecorView()).contains("Paid to Weave Garments"));
        ((TabLayout) turned.findViewById(PlaceOrderTest.id(turned, "tabLayout"))).getTabAt(1).select();
        // Tab index 1 must still hold the repayments after recreation, not a copy of the
        // transactions page.
        Screen.waitUntil(() -> Screen.texts(turned.getWindow().getDecorView()).contains("Paid to HomeCraft Traders"));
    }
}
