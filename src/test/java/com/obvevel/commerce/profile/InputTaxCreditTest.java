/*
 * Drives the GST preference screen from the drawer and flips the input tax credit switch. It then
 * checks two things: the stub server's stored preference and the switch's own state. The
 * preference is read back through Screen.call, so the test fails if the tap never reaches the
 * preferences endpoint.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertTrue;

import android.widget.CompoundButton;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** GST preference: with a verified GST certificate the input tax credit switch turns the credit on. */
@RunWith(RobolectricTestRunner.class)
public class InputTaxCreditTest {

    @Test
    public void switchTurnsTheCreditOn() throws Exception {
        SettingsActivity activity = Home.drawer("+919800000031", "gstPreferenceMenu", SettingsActivity.class);
        StubServer server = Backend.server();
        // Waits until the switch exists and is enabled before tapping it; the null check comes
        // first because the view may not be inflated yet.
        Screen.waitUntil(() -> activity.findViewById(R.id.switchEnableGST) != null
                && activity.findViewById(R.id.switchEnableGST).isEnabled());
        CompoundButton toggle = activity.findViewById(R.id.switchEnableGST);

        Screen.tap(toggle);
        // Polls the stub server until the first entry of data.preferences reports
        // gstTaxCreditStatus as true.
        Screen.waitUntil(() -> Screen.call(server, "GET", "pauth/customer-profile/api/v1/profile/org-1031/preferences", "")
                .getAsJsonObject("data").getAsJsonArray("preferences").get(0).getAsJsonObject()
                .get("gstTaxCreditStatus").getAsBoolean());
        // The switch can lag behind the server, so its checked state is awaited before the
        // assertion.
        Screen.waitUntil(toggle::isChecked);
        assertTrue(toggle.isChecked());
    }
}
