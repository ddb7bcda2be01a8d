package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A verified buyer opens Refer and Earn by its link: the page shows the buyer's own code from the
 * server, and copying it marks the code as copied.
 */
@RunWith(RobolectricTestRunner.class)
public class ReferAndEarnTest {

    @Test
    public void referLinkShowsTheServersCode() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000047");
        Pref.putDeviceString("dl_json", "solv://referearn");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().resume().get();

        String code = server.section("dashboard").getAsJsonObject("referralMetadata").get("referralCode").getAsString();
        Screen.waitUntil(() -> {
            TextView shown = Screen.view(activity, "textReferralCode");
            return shown != null && code.contentEquals(shown.getText());
        });
        assertTrue(Dashboard.called(server, "GET", "pauth/solv-referral/api/v1/referral/metadata"));

        TextView copy = Screen.view(activity, "btnCopyCode");
        copy.performClick();
        assertEquals(activity.getString(com.obvevel.commerce.R.string.code_copied), copy.getText().toString());
    }
}
