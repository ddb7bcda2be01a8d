/*
 * Tests of the seller notification screen that NotificationActivity shows. Both tests reach it
 * through fromTheBell, which logs in a seller, switches to the Orders tab, waits until the bell is
 * shown and the unread count is loaded, taps the bell, and builds the activity from the intent
 * that was captured. The tests then poll the list size through itemCount and read the server's
 * notification records through unread. unread holds the lock on server.state while it counts, so
 * its totals are not read while another holder of that lock is changing them.
 */
package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.NotificationActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The header's notification bell (shown on a classic-flow seller's Sales page) opens the seller's
 * own notifications with the unread count; opening them marks them read, and the check-in
 * notification shows the sales officer's QR.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void theBellOpensTheSellersNotificationsAndMarksThemRead() throws Exception {
        // The activity is built from the bell's own intent, so it sees the same unread-count
        // extra.
        NotificationActivity activity = fromTheBell();
        StubServer server = Backend.server();
        // The seller's three notifications and the list's closing row.
        Screen.waitUntil(() -> itemCount(activity) == 4);
        // Screen.texts collects the texts shown inside the list.
        assertTrue(Screen.texts(Screen.view(activity, "recyclerView")).contains("Generate the invoice of SO-0904 to ship it"));
        // The closing row has no time and shows none.
        assertTrue(!Screen.texts(Screen.view(activity, "recyclerView")).contains("--"));
        // Unread falls to 0 only after the screen has marked the seller's notifications read on
        // the server, so the test waits for it.
        Screen.waitUntil(() -> unread(server, "org-seller-2") == 0);
        // Another org's stay unread.
        assertEquals(3, unread(server, "org-1001"));
    }

    @Test
    public void checkInNotificationShowsTheSalesOfficersQr() throws Exception {
        NotificationActivity activity = fromTheBell();
        StubServer server = Backend.server();
        Screen.waitUntil(() -> itemCount(activity) == 4);
        // The qrIssued counter is taken before the tap, so that a later rise can be laid to this
        // tap alone.
        int issued = server.section("dashboard").get("qrIssued").getAsInt();

        RecyclerView list = Screen.view(activity, "recyclerView");
        // Position 2 is the check-in notification.
        Screen.tap(list.findViewHolderForAdapterPosition(2).itemView);

        // A higher count means the server issued a new QR for the tap.
        Screen.waitUntil(() -> server.section("dashboard").get("qrIssued").getAsInt() > issued);
        Screen.waitUntil(() -> {
            View qr = Screen.view(activity, "barcode_scanner");
            return qr != null && qr.getVisibility() == View.VISIBLE;
        });
    }

    /** HomeCraft Traders logs in, opens its Orders tab (Sales) and taps the bell. */
    private static NotificationActivity fromTheBell() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000089").get();
        Screen.tap(dashboard.findViewById(R.id.tabOrders));
        View bell = Screen.view(dashboard, "ivNotification");
        // The wait also needs the unread LiveData to hold a value; without it the intent extra
        // checked below could be sent before the count arrives.
        Screen.waitUntil(() -> bell.isShown()
                && dashboard.dashboardViewModel.getBaseViewModel().getUnreadCount().getValue() != null);
        // Clearing the activities started so far leaves the bell's intent as the next one
        // returned.
        shadowOf(dashboard).clearNextStartedActivities();
        Screen.tap(bell);
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        // The -1 default makes a missing extra fail the assertion instead of reading as 0.
        assertEquals(3, next.getIntExtra("NOTIFICATION_UNREAD_COUNT_KEY", -1));
        // setup() runs the activity through create, start and resume.
        return Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
    }

    private static int unread(StubServer server, String org) {
        int unread = 0;
        synchronized (server.state) {
            JsonArray all = server.section("dashboard").getAsJsonObject("notifications").getAsJsonArray(org);
            for (JsonElement e : all) {
                // Each record whose read flag is false adds one to the count.
                unread += e.getAsJsonObject().get("read").getAsBoolean() ? 0 : 1;
            }
        }
        return unread;
    }

    private static int itemCount(NotificationActivity activity) {
        RecyclerView list = Screen.view(activity, "recyclerView");
        // -1 means the list or its adapter is not ready yet, so waits on a positive count keep
        // polling.
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
