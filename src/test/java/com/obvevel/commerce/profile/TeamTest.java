package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The owner's team: the list shows the owner, a new member joins it, a number twice is refused;
 * a member removed after confirming leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    @Test
    public void addMemberToTheTeam() throws Exception {
        StubServer server = Backend.server();
        Account.signIn(server, "+919800000104");
        // The team screen is a Hilt fragment; any Hilt activity of the account can host it.
        ProfileActivity activity = Robolectric.buildActivity(ProfileActivity.class).setup().get();
        ManageTeamFragment fragment = new ManageTeamFragment();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        RecyclerView list = fragment.requireView().findViewById(R.id.recyclerViewTeamList);
        Screen.waitUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        SecondaryUserRequest ravi = new SecondaryUserRequest("Manager", "Ravi", "+919811111104", "ravi@example.in");
        fragment.manageTeamViewModel.addSecondaryUser(ravi);
        Screen.waitUntil(() -> fragment.manageTeamViewModel.getAddUser().getValue() != null);
        fragment.manageTeamViewModel.getAllUsers();
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        fragment.manageTeamViewModel.addSecondaryUser(ravi);
        Screen.waitUntil(() -> !fragment.manageTeamViewModel.getAddUser().getValue().isSuccess());
        assertEquals("This number is already in your team",
                fragment.manageTeamViewModel.getAddUser().getValue().getErrorMessage());
    }

    @Test
    public void removeMemberFromTheTeam() throws Exception {
        StubServer server = Backend.server();
        Account.signIn(server, "+919800000112");
        Screen.call(server, "POST", "pauth/user-onboarding/api/v1/org/employee",
                "{\"name\":\"Meena\",\"designation\":\"Manager\",\"mobile\":\"+919811111112\"}");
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
        assertEquals(1, Screen.call(server, "GET", "pauth/user-onboarding/api/v1/org/org-919800000112/users", "")
                .getAsJsonArray("data").size());
    }
}
