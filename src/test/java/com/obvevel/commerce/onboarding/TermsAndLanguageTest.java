/*
 * Logs a new number in through the splash and OTP screens, then checks the two steps that follow
 * verification. login peeks until the splash starts the login screen and launches it with that
 * same intent. It then requests an OTP, reads the code the stub server recorded for the number
 * with +91 in front, and taps verify, leaving callers to wait for their own next screen. The terms
 * test checks that accept stays disabled until both boxes are ticked and that accepting starts the
 * dashboard and marks the server user. The language test picks Hindi and expects the splash
 * restarted and "hi" saved both locally and on the server.
 */
package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The steps that follow a verified OTP: accepting the terms, and choosing the app language. */
@RunWith(RobolectricTestRunner.class)
public class TermsAndLanguageTest {

    /** From the launcher: the splash keeps the app config (its languages too) and opens the login. */
    private NewOnboardingActivity login(StubServer server, String number) throws Exception {
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
        // Peek, not get, so the intent is still queued for the get that launches the login screen.
        Screen.waitUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        NewOnboardingActivity activity = Robolectric.buildActivity(NewOnboardingActivity.class,
                shadowOf(splash).getNextStartedActivity()).setup().get();
        Screen.type(((TextInputLayout) Screens.view(activity, "phoneNumber")).getEditText(), number);
        Screen.tap(Screens.view(activity, "btnRequestOtp"));
        // The wait needs both the server's recorded code for the full number and the first OTP
        // box, since typing the code needs that box to be there.
        Screen.waitUntil(() -> server.otps.containsKey("+91" + number) && Screens.view(activity, "editOtp1") != null);
        LoginTest.type(activity, server.otps.get("+91" + number));
        Screen.tap(Screens.view(activity, "btnVerifyNumber"));
        return activity;
    }

    @Test
    public void termsAreAcceptedOnceBothBoxesAreTicked() throws Exception {
        StubServer server = Backend.server();
        // Each test logs in its own number, so the server user record it checks is separate from
        // the other test's.
        NewOnboardingActivity activity = login(server, "9800000002");
        Screen.waitUntil(() -> Screens.view(activity, "btnAccept") != null && Screens.view(activity, "btnAccept").isShown());

        View accept = Screens.view(activity, "btnAccept");
        Screen.tap(Screens.view(activity, "checkBoxTerms"));
        // One ticked box is not enough; the button stays disabled until the second box below is
        // ticked.
        assertTrue(!accept.isEnabled());
        Screen.tap(Screens.view(activity, "checkBoxLogisticsAndPayments"));
        Screen.tap(accept);
        // Peeked so that the assertion below can still take the same intent off the queue.
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        JsonObject user = server.state.getAsJsonObject("onboarding").getAsJsonObject("users").getAsJsonObject("+919800000002");
        assertTrue(user.get("tncAccepted").getAsBoolean());
    }

    @Test
    public void aNewUserChoosesTheLanguageAndTheAppRestarts() throws Exception {
        StubServer server = Backend.server();
        NewOnboardingActivity activity = login(server, "9800000003");
        Screen.waitUntil(() -> Screens.view(activity, "rvLanguages") != null && Screens.view(activity, "rvLanguages").isShown());

        RecyclerView languages = Screens.view(activity, "rvLanguages");
        View hindi = null;
        // Only the rows the list has laid out are searched, and the last one showing exactly
        // "Hindi" is kept.
        for (int i = 0; i < languages.getChildCount(); i++) {
            if (shows(languages.getChildAt(i), "Hindi")) {
                hindi = languages.getChildAt(i);
            }
        }
        Screen.tap(hindi);
        Screen.tap(Screens.view(activity, "btnContinue"));
        Screen.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);

        Intent restart = shadowOf(activity).getNextStartedActivity();
        assertEquals(SplashScreenActivity.class.getName(), restart.getComponent().getClassName());
        // The same code "hi" is checked in the local preference and in the server's record for
        // this user.
        assertEquals("hi", Pref.getPreferredLanguage());
        assertEquals("hi", server.state.getAsJsonObject("onboarding").getAsJsonObject("users")
                .getAsJsonObject("+919800000003").get("preferredLanguage").getAsString());
    }

    /**
     * Depth-first search for a TextView whose text equals the string exactly; hidden views also
     * count.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
