package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.NewOnboardingActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The dashboard's header and drawer: the notification list, and signing out. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest {

    @Test
    public void notificationIconListsTheServersNotifications() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000011");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        Dashboard.view(activity, "ivNotification").performClick();

        // The first page's two notifications and the list's closing row.
        Dashboard.waitUntil(() -> {
            RecyclerView list = Dashboard.view(activity, "recyclerView");
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == 3;
        });
    }

    @Test
    public void signOutClearsTheSessionAndReturnsToOnboarding() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000011");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        Dashboard.view(activity, "signOutMenu").performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(activity.getResources().getIdentifier("btnPositive", "id", "com.obvevel.commerce")).performClick();

        Dashboard.waitUntil(activity::isFinishing);
        assertEquals("", Pref.getAccessToken());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewOnboardingActivity.class.getName(), next.getComponent().getClassName());
    }
}
