package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner's team (Asha Traders' owner and Meena): a number already in it is refused; a member
 * removed after confirming leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void aNumberAlreadyInTheTeamIsRefused() throws Exception {
        Screen.loggedIn("+919800000001"); // Asha Traders: the owner and Meena
        // The team screen is a Hilt fragment; any Hilt activity of the account can host it.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ManageTeamFragment fragment = new ManageTeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewTeamList);
        Screen.waitUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        fragment.manageTeamViewModel.addSecondaryUser(new SecondaryUserRequest("Manager", "Meena R", "+919811111001", "meena@example.in"));
        Screen.waitUntil(() -> fragment.manageTeamViewModel.getAddUser().getValue() != null);
        assertFalse(fragment.manageTeamViewModel.getAddUser().getValue().isSuccess());
        assertEquals("This number is already in your team",
                fragment.manageTeamViewModel.getAddUser().getValue().getErrorMessage());
    }

    @Test
    public void removeMemberFromTheTeam() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001"); // Asha Traders: the owner and Meena
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ManageTeamFragment fragment = new ManageTeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewTeamList);
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        int exactly = android.view.View.MeasureSpec.EXACTLY;
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, exactly),
                android.view.View.MeasureSpec.makeMeasureSpec(1920, exactly));
        list.layout(0, 0, 1080, 1920);
        // The screen may have shown a dialog of its own already: wait for the one the delete opens.
        android.app.Dialog before = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.btnDelete).performClick();
        Screen.waitUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != before);
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm).performClick();
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, Screen.call(server, "GET", "pauth/user-onboarding/api/v1/org/org-1001/users", "")
                .getAsJsonArray("data").size());
    }
}
