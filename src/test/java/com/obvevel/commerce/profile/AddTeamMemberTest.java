package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Adding a member by hand: with the contacts refused, Add user opens the empty sheet; the typed
 * 10-digit number is saved with +91 and the member joins the team.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTeamMemberTest {

    @Test
    public void memberTypedIntoTheSheetJoinsTheTeam() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001"); // Asha Traders: the owner and Meena
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ManageTeamFragment fragment = new ManageTeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewTeamList);
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        fragment.requireView().findViewById(R.id.btnAddUser).performClick();
        ShadowActivity.PermissionsRequest ask = shadowOf(activity).getLastRequestedPermission();
        int[] refused = new int[ask.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        activity.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Add user", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());

        ((TextView) sheet.findViewById(R.id.editTextName)).setText("Kiran");
        ((TextInputLayout) sheet.findViewById(R.id.phoneNumber)).getEditText().setText("9811111172");
        ((TextView) sheet.findViewById(R.id.editTextEmail)).setText("kiran@example.in");
        View save = sheet.findViewById(R.id.btnSave);
        Screen.waitUntil(save::isEnabled);
        save.performClick();

        Screen.waitUntil(() -> !sheet.isShowing());
        JsonArray team = Screen.call(server, "GET", "pauth/user-onboarding/api/v1/org/org-1001/users", "")
                .getAsJsonArray("data");
        assertEquals(3, team.size());
        assertTrue(team.toString(), team.toString().contains("+919811111172"));
        // The "member added" notice is closed, as its button would.
        ShadowDialog.getLatestDialog().dismiss();
    }
}
