/*
 * Walks the account-deletion flow, whose screens live in a navigation host inside DeleteActivity.
 * `current` returns the host's primary navigation fragment, so each step waits for a fragment type
 * before touching its view. The first test taps through the terms, the reason sheet and the OTP,
 * reads the OTP the stub server recorded, and confirms the server marks the profile
 * DELETION_IN_PROGRESS. The second recreates the activity with the reason sheet open. The third
 * uses an account with open orders and expects the failure screen.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.smeprofile.DeleteActivity;
import com.obvevel.commerce.ui.smeprofile.bottomsheet.DeleteAccountReasonBottomSheet;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountFailedCaseFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountOtpFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteAccountReasonFragment;
import com.obvevel.commerce.ui.smeprofile.fragment.DeleteSuccessFragment;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The deletion screens, from the profile's menu: the terms must be acknowledged, a reason is picked
 * from its sheet, a wrong OTP is refused, the four-digit OTP sent to the account's number is typed,
 * and the success screen follows. With open orders the terms lead to the screen that says so instead.
 */
@RunWith(RobolectricTestRunner.class)
public class DeleteAccountScreensTest {

    @Test
    public void termsReasonOtpThenSuccess() throws Exception {
        DeleteActivity activity = Home.deletion("+919800000031");
        StubServer server = Backend.server();
        Screen.waitUntil(() -> activity.findViewById(R.id.buttonDeleteAnyway) != null);
        View delete = activity.findViewById(R.id.buttonDeleteAnyway);
        // The button starts disabled and is tapped only after the acknowledge box is ticked.
        assertFalse(delete.isEnabled());
        Screen.tap(activity.findViewById(R.id.acknowledge));
        Screen.tap(delete);

        Screen.waitUntil(() -> current(activity) instanceof DeleteAccountReasonFragment && current(activity).getView() != null);
        Fragment reasonScreen = current(activity);
        Screen.tap(reasonScreen.requireView().findViewById(R.id.txt_reason));
        // The sheet is a child of the reason fragment, so it is searched in that fragment's child
        // manager, not the activity's.
        Screen.waitUntil(() -> reasonScreen.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DeleteAccountReasonBottomSheet && f.getView() != null));
        // get(0) takes the first child fragment, which is taken to be the sheet found by the wait
        // above.
        RecyclerView reasons = reasonScreen.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.rv_selectReason);
        // Position 1 is the second reason. Its holder exists only once the list is laid out, hence
        // the wait.
        Screen.waitUntil(() -> reasons.findViewHolderForAdapterPosition(1) != null);
        Screen.tap(reasons.findViewHolderForAdapterPosition(1).itemView);
        Screen.tap(reasonScreen.requireView().findViewById(R.id.buttonDeleteAnyway));

        // The stub server keys the deletion OTP as delete: plus the number without its plus sign.
        // Waiting on both the key and the screen means the code was sent and the OTP screen is
        // showing.
        Screen.waitUntil(() -> current(activity) instanceof DeleteAccountOtpFragment && server.otps.containsKey("delete:919800000031"));
        View otpScreen = current(activity).requireView();
        String otp = server.otps.get("delete:919800000031");
        assertEquals("Enter the OTP sent to +919800000031", ((android.widget.TextView) otpScreen.findViewById(R.id.txtHeaderTitle)).getText().toString());
        assertEquals("Submit OTP", ((android.widget.TextView) otpScreen.findViewById(R.id.btnSubmitOtp)).getText().toString());
        // A wrong code is refused: the fields are emptied for another try.
        typeOtp(otpScreen, String.format("%04d", (Integer.parseInt(otp) + 1) % 10000));
        // A refused code empties the first box. Waiting on it means the failure was handled before
        // the right code goes into the same boxes.
        Screen.waitUntil(() -> ((EditText) otpScreen.findViewById(R.id.editOtp1)).length() == 0);
        assertEquals(DeleteAccountOtpFragment.class, current(activity).getClass());
        typeOtp(otpScreen, otp);

        Screen.waitUntil(() -> current(activity) instanceof DeleteSuccessFragment && current(activity).getView() != null);
        // The success screen says the request is in and how to cancel it.
        assertEquals(java.util.Arrays.asList("Delete account", "Okay", "We have received your request to delete this account.",
                "To cancel the deletion request, please contact customer support."), Screen.texts(current(activity).requireView()));
        // The server's own record must show the request, not just the screen.
        assertEquals("DELETION_IN_PROGRESS", Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "")
                .getAsJsonObject("data").getAsJsonObject("sme").get("status").getAsString());
    }

    /** The reasons sheet open when the phone turns: it closes, and the reason is picked from it again. */
    @Test
    public void theReasonsSheetTurnedWithThePhoneClosesAndOpensAgain() throws Exception {
        DeleteActivity activity = Home.deletion("+919800000031");
        Screen.waitUntil(() -> activity.findViewById(R.id.buttonDeleteAnyway) != null);
        Screen.tap(activity.findViewById(R.id.acknowledge));
        Screen.tap(activity.findViewById(R.id.buttonDeleteAnyway));
        Screen.waitUntil(() -> current(activity) instanceof DeleteAccountReasonFragment && current(activity).getView() != null);
        Screen.tap(current(activity).requireView().findViewById(R.id.txt_reason));
        Screen.waitUntil(() -> current(activity).getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DeleteAccountReasonBottomSheet && f.getView() != null));

        // Screen.turn returns the recreated activity, and every later lookup goes through it
        // rather than the old one.
        DeleteActivity turned = Screen.turn(activity);
        // The sheet must be gone after recreation before the reason field is tapped again, so the
        // tap below opens a fresh sheet.
        Screen.waitUntil(() -> current(turned) instanceof DeleteAccountReasonFragment && current(turned).getView() != null
                && current(turned).getChildFragmentManager().getFragments().stream().noneMatch(DeleteAccountReasonBottomSheet.class::isInstance));
        Fragment reasonScreen = current(turned);
        Screen.tap(reasonScreen.requireView().findViewById(R.id.txt_reason));
        Screen.waitUntil(() -> reasonScreen.getChildFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof DeleteAccountReasonBottomSheet && f.getView() != null));
        RecyclerView reasons = reasonScreen.getChildFragmentManager().getFragments().get(0).requireView()
                .findViewById(R.id.rv_selectReason);
        Screen.waitUntil(() -> reasons.findViewHolderForAdapterPosition(1) != null);
        Screen.tap(reasons.findViewHolderForAdapterPosition(1).itemView);
        // Picking a reason must enable the reason screen's delete button, the check this test ends
        // on.
        Screen.waitUntil(() -> reasonScreen.requireView().findViewById(R.id.buttonDeleteAnyway).isEnabled());
    }

    @Test
    public void openOrdersStopTheDeletion() throws Exception {
        // Its purchases SO-0901, 0902, 0906, 0908, 0909, 0911, 0912 are open.
        DeleteActivity activity = Home.deletion("+919800000001");
        Screen.waitUntil(() -> activity.findViewById(R.id.buttonDeleteAnyway) != null);
        Screen.tap(activity.findViewById(R.id.acknowledge));
        Screen.tap(activity.findViewById(R.id.buttonDeleteAnyway));
        // With open orders, the delete tap leads to the failed-case screen instead of the reason
        // screen.
        Screen.waitUntil(() -> current(activity) instanceof DeleteAccountFailedCaseFragment && current(activity).getView() != null);
        // The screen says why, and takes the buyer back to the home.
        assertTrue(Screen.texts(current(activity).requireView()).contains(activity.getString(R.string.delete_account_open_orders)));
        Screen.tap(current(activity).requireView().findViewById(R.id.back__home_button));
        // Only the class of the next started activity is checked; the dashboard itself is never
        // built.
        assertEquals(DashboardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    /**
     * Types one character per box, so the otp needs at least four characters; a shorter string
     * makes substring throw. The last step taps submit.
     */
    private static void typeOtp(View otpScreen, String otp) throws Exception {
        int[] fields = {R.id.editOtp1, R.id.editOtp2, R.id.editOtp3, R.id.editOtp4};
        for (int i = 0; i < 4; i++) {
            Screen.type(otpScreen.findViewById(fields[i]), otp.substring(i, i + 1));
        }
        Screen.tap(otpScreen.findViewById(R.id.btnSubmitOtp));
    }

    private static Fragment current(DeleteActivity activity) {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment_content_delete);
        // Returns null while the host is missing; instanceof is false for null, so the waits keep
        // polling.
        return host == null ? null : host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
