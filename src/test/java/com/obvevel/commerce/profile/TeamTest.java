package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The seller owner's team (Weave Garments' owner and Imran), opened from the drawer's Manage
 * team: a number already in it is refused; a member removed after confirming leaves the list.
 */
@RunWith(RobolectricTestRunner.class)
public class TeamTest {

    /** Logs the seller owner in, opens the drawer and its Manage team, and waits for the two members. */
    static DashboardActivity openTeam() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000091").get();
        Screen.openDrawer(dashboard);
        View manageTeam = Screen.scrollTo(Screen.view(dashboard, "featureMenu"));
        Screen.tap(manageTeam);
        Screen.waitUntil(() -> {
            RecyclerView list = Screen.view(dashboard, "recyclerViewTeamList");
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2;
        });
        return dashboard;
    }

    /** The row's view with that id, of the member at that place in the list. */
    static View row(DashboardActivity dashboard, int position, int id) {
        RecyclerView list = Screen.view(dashboard, "recyclerViewTeamList");
        return list.findViewHolderForAdapterPosition(position).itemView.findViewById(id);
    }

    @Test
    public void aNumberAlreadyInTheTeamIsRefused() throws Exception {
        DashboardActivity dashboard = openTeam();
        Dialog sheet = AddTeamMemberTest.addUserSheet(dashboard);

        AddTeamMemberTest.fill(sheet, "Imran K", "9811111091", "imran.k@example.in");
        Screen.tap(sheet.findViewById(R.id.btnSave));
        Screen.waitUntil(() -> Screen.texts(sheet.getWindow().getDecorView()).contains("This number is already in your team"));
    }

    @Test
    public void removeMemberFromTheTeam() throws Exception {
        DashboardActivity dashboard = openTeam();
        StubServer server = Backend.server();
        RecyclerView list = Screen.view(dashboard, "recyclerViewTeamList");

        Dialog before = ShadowDialog.getLatestDialog();
        Screen.tap(row(dashboard, 1, R.id.btnDelete));
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != before);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.btnConfirm));
        Screen.waitUntil(() -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, Screen.call(server, "GET", "pauth/user-onboarding/api/v1/org/org-1091/users", "")
                .getAsJsonArray("data").size());
        assertTrue(Screen.texts(list).contains("Weave Garments"));
    }
}
