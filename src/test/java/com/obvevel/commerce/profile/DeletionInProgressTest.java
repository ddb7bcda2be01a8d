/*
 * Logs in from the onboarding screen with a number whose account already has a deletion request,
 * and checks that the next started activity is the deletion notice. The number is typed without
 * its country code, while the stub server keys the OTP by the +91 form. The notice is then built
 * from the captured intent so it gets the same extras, and its back button must finish it.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.commerce.ui.smeprofile.AccountDeletionInProgressActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * An account whose deletion was requested: logging in again with the right OTP opens the
 * "deletion in progress" notice instead of the dashboard; its button closes it.
 */
@RunWith(RobolectricTestRunner.class)
public class DeletionInProgressTest {

    @Test
    public void loginAfterDeletionShowsTheNotice() throws Exception {
        StubServer server = Backend.server(); // Old Town Stores asked for its account's deletion
        NewOnboardingActivity login = Robolectric.buildActivity(NewOnboardingActivity.class).setup().get();
        // Ten digits only; the +91 key read below shows the country code is added before the
        // request.
        Screen.type(((TextInputLayout) login.findViewById(R.id.phoneNumber)).getEditText(), "9800000033");
        Screen.tap(login.findViewById(R.id.btnRequestOtp));
        // Waits until the OTP is recorded and the OTP boxes exist, since both are used next.
        Screen.waitUntil(() -> server.otps.containsKey("+919800000033") && login.findViewById(R.id.editOtp1) != null);
        String otp = server.otps.get("+919800000033");
        int[] boxes = {R.id.editOtp1, R.id.editOtp2, R.id.editOtp3, R.id.editOtp4};
        for (int i = 0; i < boxes.length; i++) {
            // One digit per box, in order, from the four-character code.
            Screen.type(((EditText) login.findViewById(boxes[i])), otp.substring(i, i + 1));
        }
        Screen.tap(login.findViewById(R.id.btnVerifyNumber));
        // peek leaves the intent queued, so getNextStartedActivity below still returns it.
        Screen.waitUntil(() -> shadowOf(login).peekNextStartedActivity() != null);

        Intent next = shadowOf(login).getNextStartedActivity();
        assertEquals(AccountDeletionInProgressActivity.class.getName(), next.getComponent().getClassName());
        // Built from the captured intent, so the notice starts exactly as the login asked.
        AccountDeletionInProgressActivity notice = Robolectric.buildActivity(AccountDeletionInProgressActivity.class, next).setup().get();
        assertEquals("To cancel the deletion request, please contact customer support.",
                ((TextView) notice.findViewById(R.id.acc_cancle_deletion_info)).getText().toString());
        Screen.tap(notice.findViewById(R.id.back_button));
        // Tapping the back button must call finish on the notice.
        assertTrue(notice.isFinishing());
    }
}
