package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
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
 * The header's notification icon opens the notification list with the unread count; opening it
 * marks the notifications read, and the check-in notification shows the sales officer's QR.
 */
@RunWith(RobolectricTestRunner.class)
public class NotificationsTest {

    @Test
    public void notificationListOpensWithTheUnreadCountAndMarksThemRead() throws Exception {
        DashboardActivity dashboard = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();
        Screen.waitUntil(() -> dashboard.dashboardViewModel.getBaseViewModel().getUnreadCount().getValue() != null);

        Screen.view(dashboard, "ivNotification").performClick();
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(NotificationActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.hasExtra("NOTIFICATION_UNREAD_COUNT_KEY"));

        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class, next).setup().get();
        // The first page's three notifications and the list's closing row.
        Screen.waitUntil(() -> itemCount(activity) == 4);
        assertTrue(Screen.view(activity, "recyclerView").isShown());
        Screen.waitUntil(() -> {
            for (JsonElement e : server.section("dashboard").getAsJsonArray("notifications")) {
                if (!e.getAsJsonObject().get("read").getAsBoolean()) {
                    return false;
                }
            }
            return true;
        });
    }

    @Test
    public void checkInNotificationShowsTheSalesOfficersQr() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        NotificationActivity activity = Robolectric.buildActivity(NotificationActivity.class).setup().get();
        Screen.waitUntil(() -> itemCount(activity) == 4);
        int issued = server.section("dashboard").get("qrIssued").getAsInt();

        RecyclerView list = Screen.view(activity, "recyclerView");
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        list.findViewHolderForAdapterPosition(2).itemView.performClick();

        Screen.waitUntil(() -> server.section("dashboard").get("qrIssued").getAsInt() > issued);
        Screen.waitUntil(() -> {
            View qr = Screen.view(activity, "barcode_scanner");
            return qr != null && qr.getVisibility() == View.VISIBLE;
        });
    }

    private static int itemCount(NotificationActivity activity) {
        RecyclerView list = Screen.view(activity, "recyclerView");
        return list == null || list.getAdapter() == null ? -1 : list.getAdapter().getItemCount();
    }
}
