package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody;
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.SmeProfileViewModel;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deleting the account: the OTP goes to the account's number, a wrong code is refused, the
 * printed code lets the deletion request through.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountTest {

    @Test
    public void otpThenDeletionRequest() throws Exception {
        StubServer server = Screen.loggedIn("+919800000103");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        SmeProfileViewModel viewModel = activity.viewModel;

        viewModel.requestOtp("+919800000103");
        Screen.waitUntil(() -> server.otps.containsKey("delete:919800000103"));

        viewModel.verifyOtp(new RequestOtpBody("+919800000103", "000000", null));
        Screen.waitUntil(() -> viewModel.getOtpVerifyView().getValue() != null);
        assertFalse(viewModel.getOtpVerifyView().getValue().getData().isSuccess());

        viewModel.verifyOtp(new RequestOtpBody("+919800000103", server.otps.get("delete:919800000103"), null));
        Screen.waitUntil(() -> viewModel.getOtpVerifyView().getValue().getData().isSuccess());
        viewModel.deleteAccount(new AccountDeleteDataModel("moving on", "Others"));
        Screen.waitUntil(() -> viewModel.getChangeView().getValue() != null);

        assertTrue(viewModel.getChangeView().getValue().getData().isSuccess());
        assertEquals("DELETION_IN_PROGRESS", Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "")
                .getAsJsonObject("data").getAsJsonObject("sme").get("status").getAsString());
    }
}
