package com.obvevel.commerce.cart;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.ProgressBar;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.paylater.PayLaterActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The pay-later dashboard: the buyer's approved limit and how much of it is used. */
@RunWith(RobolectricTestRunner.class)
public class PayLaterTest {

    @Test
    public void dashboardShowsTheCreditLimits() throws Exception {
        CartTest.signIn(Backend.server(), "+919800000003");
        PayLaterActivity activity = Robolectric.buildActivity(PayLaterActivity.class).setup().resume().get();
        ProgressBar used = activity.findViewById(id(activity, "progressBar"));
        CartTest.waitUntil(() -> used.getMax() > 0);

        TextView approved = activity.findViewById(id(activity, "titleText"));
        assertTrue(approved.getText().toString(), approved.getText().toString().contains("100000"));
        assertEquals(100000, used.getMax());
    }

    static int id(PayLaterActivity activity, String name) {
        return activity.getResources().getIdentifier(name, "id", "com.obvevel.commerce");
    }
}
