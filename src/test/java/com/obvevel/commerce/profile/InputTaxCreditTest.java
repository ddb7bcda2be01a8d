package com.obvevel.commerce.profile;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CompoundButton;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.settings.SettingsActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** GST preference: with a verified GST certificate the input tax credit switch turns the credit on. */
@RunWith(RobolectricTestRunner.class)
public class InputTaxCreditTest {

    @Test
    public void switchTurnsTheCreditOn() throws Exception {
        StubServer server = Screen.loggedIn("+919800000110");
        Intent intent = new Intent(androidx.test.core.app.ApplicationProvider.getApplicationContext(), SettingsActivity.class)
                .putExtra("GOTO", "GOTO_GST_PREF");
        SettingsActivity activity = Robolectric.buildActivity(SettingsActivity.class, intent).setup().get();
        Screen.waitUntil(() -> activity.findViewById(R.id.switchEnableGST) != null
                && activity.findViewById(R.id.switchEnableGST).isEnabled());
        CompoundButton toggle = activity.findViewById(R.id.switchEnableGST);

        Screen.tap(toggle);
        Screen.waitUntil(() -> Screen.call(server, "GET", "pauth/customer-profile/api/v1/profile/org-919800000110/preferences", "")
                .getAsJsonObject("data").getAsJsonArray("preferences").get(0).getAsJsonObject()
                .get("gstTaxCreditStatus").getAsBoolean());
        Screen.waitUntil(toggle::isChecked);
        assertTrue(toggle.isChecked());
    }
}
