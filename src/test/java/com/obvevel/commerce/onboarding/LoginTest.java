/*
 * Runs the phone-and-OTP login against the stub server. The number is typed and an OTP is
 * requested, and the code the server recorded for the number is read back from server.otps. A code
 * sure to differ is entered first to check the error text. Then the recorded code is entered,
 * after which the activity must start the dashboard and Pref must hold an access token and the
 * category id.
 */
package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Logging in with phone and OTP (the screen behind the splash's root and signature checks): a
 * wrong code shows the server's message, the printed code opens the dashboard with the session
 * stored.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Test
    public void phoneAndOtpOpenTheDashboard() throws Exception {
        StubServer server = Backend.server();
        NewOnboardingActivity activity = Robolectric.buildActivity(NewOnboardingActivity.class).setup().get();

        TextInputLayout phone = Screens.view(activity, "phoneNumber");
        Screen.type(phone.getEditText(), "9800000001");
        Screen.tap(Screens.view(activity, "btnRequestOtp"));
        Screen.waitUntil(() -> server.otps.containsKey("+919800000001")
                && Screens.view(activity, "editOtp1") != null);

        // The wrong code is chosen so it can't match: if the server issued 1111 the test types
        // 2222, otherwise 1111.
        type(activity, "1111".equals(server.otps.get("+919800000001")) ? "2222" : "1111");
        Screen.tap(Screens.view(activity, "btnVerifyNumber"));
        TextView error = Screens.view(activity, "txtOtpError");
        Screen.waitUntil(() -> error.getText().length() > 0);
        assertEquals("The OTP you entered is incorrect", error.getText().toString());

        type(activity, server.otps.get("+919800000001"));
        Screen.tap(Screens.view(activity, "btnVerifyNumber"));
        // Success shows as the activity queuing a started activity; peek leaves it in the queue
        // for the read below.
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(DashboardActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(Pref.getAccessToken());
        assertEquals("c-apparel", Pref.getCategoryId());
    }

    /**
     * Puts one character of the code into each of the four OTP boxes in order, so 4821 becomes 4,
     * 8, 2 and 1; a code shorter than four characters makes substring throw.
     */
    static void type(NewOnboardingActivity activity, String otp) throws Exception {
        int[] boxes = {R.id.editOtp1, R.id.editOtp2, R.id.editOtp3, R.id.editOtp4};
        for (int i = 0; i < boxes.length; i++) {
            Screen.type(((EditText) activity.findViewById(boxes[i])), otp.substring(i, i + 1));
        }
    }
}
