package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageManager;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.JsonArray;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.Arrays;

/**
 * Adding a member by hand: with the contacts refused, Add user opens the empty sheet; the typed
 * 10-digit number is saved with +91 and the member joins the team under the typed name and email.
 */
@RunWith(RobolectricTestRunner.class)
public class AddTeamMemberTest {

    /** Taps Add user on the team screen and refuses the contacts: the empty sheet opens. */
    static Dialog addUserSheet(DashboardActivity dashboard) throws Exception {
        Screen.tap(Screen.view(dashboard, "btnAddUser"));
        ShadowActivity.PermissionsRequest ask = shadowOf(dashboard).getLastRequestedPermission();
        int[] refused = new int[ask.requestedPermissions.length];
        Arrays.fill(refused, PackageManager.PERMISSION_DENIED);
        dashboard.onRequestPermissionsResult(ask.requestCode, ask.requestedPermissions, refused);
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.btnSave) != null);
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertEquals("Add user", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());
        return sheet;
    }

    /** Types the member into the sheet; Save turns on once every field checks out. */
    static void fill(Dialog sheet, String name, String mobile, String email) throws Exception {
        Screen.type(sheet.findViewById(R.id.editTextName), name);
        Screen.type(((TextInputLayout) sheet.findViewById(R.id.phoneNumber)).getEditText(), mobile);
        Screen.type(sheet.findViewById(R.id.editTextEmail), email);
        Screen.waitUntil(sheet.findViewById(R.id.btnSave)::isEnabled);
    }

    @Test
    public void memberTypedIntoTheSheetJoinsTheTeam() throws Exception {
        DashboardActivity dashboard = TeamTest.openTeam();
        Dialog sheet = addUserSheet(dashboard);

        fill(sheet, "Kiran", "9811111172", "kiran@example.in");
        Screen.tap(sheet.findViewById(R.id.btnSave));

        Screen.waitUntil(() -> !sheet.isShowing());
        JsonArray team = Screen.call(Backend.server(), "GET", "pauth/user-onboarding/api/v1/org/org-1091/users", "")
                .getAsJsonArray("data");
        assertEquals(3, team.size());
        assertTrue(team.toString(), team.toString().contains("\"mudFirstName\":\"Kiran\"")
                && team.toString().contains("+919811111172") && team.toString().contains("kiran@example.in"));
    }
}
