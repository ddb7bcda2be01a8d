package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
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
        Screen.loggedIn("+919800000001"); // Asha Traders: the owner and Meena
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
        assertEquals("Meena", name.getText().toString());
        assertEquals("9811111001", ((TextInputLayout) sheet.findViewById(R.id.phoneNumber)).getEditText().getText().toString());
        assertEquals("meena@example.in", ((TextView) sheet.findViewById(R.id.editTextEmail)).getText().toString());
        View save = sheet.findViewById(R.id.btnSave);
        // The designation spinner picks its first entry once laid out; then every check passes.
        Screen.waitUntil(save::isEnabled);

        name.setText("");
        assertFalse(save.isEnabled());
    }
}
