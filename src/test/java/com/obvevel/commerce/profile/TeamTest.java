package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.manageteams.SecondaryUserRequest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.manageteams.ManageTeamFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The owner's team: the list shows the owner, a new member joins it, a number twice is refused. */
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
        Account.waitUntil(() -> list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 1);

        SecondaryUserRequest ravi = new SecondaryUserRequest("Manager", "Ravi", "+919811111104", "ravi@example.in");
        fragment.manageTeamViewModel.addSecondaryUser(ravi);
        Account.waitUntil(() -> fragment.manageTeamViewModel.getAddUser().getValue() != null);
        fragment.manageTeamViewModel.getAllUsers();
        Account.waitUntil(() -> list.getAdapter().getItemCount() == 2);

        fragment.manageTeamViewModel.addSecondaryUser(ravi);
        Account.waitUntil(() -> !fragment.manageTeamViewModel.getAddUser().getValue().isSuccess());
        assertEquals("This number is already in your team",
                fragment.manageTeamViewModel.getAddUser().getValue().getErrorMessage());
    }
}
