/*
 * Builds the MoEngage integration-verification screen on its own and toggles its single button,
 * checking that it flips from Register to Unregister and back.
 */
package com.obvevel.commerce.help;

import com.obvevel.commerce.testing.Screen;

import static org.junit.Assert.assertEquals;

import android.widget.Button;
import android.widget.TextView;

import com.moengage.integrationverifier.internal.IntegrationVerificationActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The MoEngage integration-verification screen registers and unregisters this device. */
@RunWith(RobolectricTestRunner.class)
public class IntegrationVerificationTest {

    @Test
    public void theButtonRegistersThenUnregistersTheDevice() throws Exception {
        IntegrationVerificationActivity activity = Robolectric.buildActivity(IntegrationVerificationActivity.class).setup().get();
        Button button = Screen.view(activity, "button");
        Screen.waitUntil(() -> "Register".contentEquals(button.getText()));

        Screen.tap(button);
        // Waiting for isEnabled as well keeps the second tap from landing while the first request
        // is still pending.
        Screen.waitUntil(() -> "Unregister".contentEquals(button.getText()) && button.isEnabled());
        Screen.tap(button);
        Screen.waitUntil(() -> "Register".contentEquals(button.getText()) && button.isEnabled());
        assertEquals("Register this device to verify the integration.", ((TextView) Screen.view(activity, "message")).getText().toString());
    }
}
