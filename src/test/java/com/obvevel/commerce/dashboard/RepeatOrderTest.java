package com.obvevel.commerce.dashboard;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The home feed's "order again" card repeats a past order: its lines go into the empty cart. */
@RunWith(RobolectricTestRunner.class)
public class RepeatOrderTest {

    @Test
    public void repeatOrderPutsThePastOrderInTheCart() throws Exception {
        StubServer server = Backend.server();
        String mobile = "+919800000034";
        Dashboard.signIn(server, mobile);
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        int repeatId = activity.getResources().getIdentifier("btnRepeatOrder", "id", "com.obvevel.commerce");
        View[] button = new View[1];
        Screen.waitUntil(() -> {
            RecyclerView feed = Screen.view(activity, "recyclerViewHome");
            if (feed == null) {
                return false;
            }
            feed.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(8000, View.MeasureSpec.EXACTLY));
            feed.layout(0, 0, 1080, 8000);
            button[0] = feed.findViewById(repeatId);
            return button[0] != null && button[0].getVisibility() == View.VISIBLE;
        });
        button[0].performClick();

        Screen.waitUntil(() -> CartRoutes.buyer(server, mobile).getAsJsonArray("lines").size() == 2);
    }
}
