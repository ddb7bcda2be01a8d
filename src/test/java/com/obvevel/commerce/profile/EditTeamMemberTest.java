package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * Editing a member: the row's edit button opens the sheet filled with the member's name, number
 * (without +91) and email; an emptied name turns Save off.
 */
@RunWith(RobolectricTestRunner.class)
public class EditTeamMemberTest {

    @Test
    public void editSheetShowsTheMember() throws Exception {
        DashboardActivity dashboard = TeamTest.openTeam();

        Dialog before = ShadowDialog.getLatestDialog();
        Screen.tap(TeamTest.row(dashboard, 1, R.id.btnEdit));
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Dialog sheet = ShadowDialog.getLatestDialog();

        assertEquals("Edit user", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());
        TextView name = sheet.findViewById(R.id.editTextName);
        assertEquals("Imran", name.getText().toString());
        assertEquals("9811111091", ((TextInputLayout) sheet.findViewById(R.id.phoneNumber)).getEditText().getText().toString());
        assertEquals("imran@example.in", ((TextView) sheet.findViewById(R.id.editTextEmail)).getText().toString());
        View save = sheet.findViewById(R.id.btnSave);
        // The designation spinner picks its first entry once laid out; then every check passes.
        Screen.waitUntil(save::isEnabled);

        Screen.type(name, "");
        assertFalse(save.isEnabled());
    }
}
