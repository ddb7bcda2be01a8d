package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        StubServer server = Backend.server();
        Account.signIn(server, "+919800000161");
        Screen.call(server, "POST", "pauth/user-onboarding/api/v1/org/employee",
                "{\"name\":\"Asha K\",\"designation\":\"Manager\",\"mobile\":\"+919811111161\",\"email\":\"asha@example.in\"}");
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ManageTeamFragment fragment = new ManageTeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewTeamList);
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        int exactly = View.MeasureSpec.EXACTLY;
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, exactly), View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnEdit).performClick();
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog sheet = ShadowDialog.getLatestDialog();

        assertEquals("Edit user", ((TextView) sheet.findViewById(R.id.textTitle)).getText().toString());
        TextView name = sheet.findViewById(R.id.editTextName);
        assertEquals("Asha K", name.getText().toString());
        assertEquals("9811111161", ((TextInputLayout) sheet.findViewById(R.id.phoneNumber)).getEditText().getText().toString());
        assertEquals("asha@example.in", ((TextView) sheet.findViewById(R.id.editTextEmail)).getText().toString());
        View save = sheet.findViewById(R.id.btnSave);
        // The designation spinner picks its first entry once laid out; then every check passes.
        Screen.waitUntil(save::isEnabled);

        name.setText("");
        assertFalse(save.isEnabled());
    }
}
