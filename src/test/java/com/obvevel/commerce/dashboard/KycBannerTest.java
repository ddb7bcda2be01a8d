package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The dashboard's KYC banner follows the organisation's onboarding status from the server; while
 * the KYC is in review its button leads back to onboarding.
 */
@RunWith(RobolectricTestRunner.class)
public class KycBannerTest {

    @Test
    public void kycInReviewShowsTheBannerAndItsButtonOpensOnboarding() throws Exception {
        // A business whose application waits for review.
        DashboardActivity activity = Screen.logIn("+919800000056").get();

        Screen.waitUntil(() -> "PENDING_KYC".equals(Pref.getOnboardingStatus())
                && Screen.view(activity, "kycBanner").getVisibility() == View.VISIBLE);
        View banner = Screen.view(activity, "kycBanner");
        assertEquals(activity.getString(com.obvevel.commerce.R.string.kyc_is_being_verified),
                ((TextView) banner.findViewById(com.obvevel.commerce.R.id.tvStatus)).getText().toString());

        Screen.tap(banner.findViewById(com.obvevel.commerce.R.id.btnAction));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OnBoardingLandingActivity.class.getName(), next.getComponent().getClassName());
    }
}
