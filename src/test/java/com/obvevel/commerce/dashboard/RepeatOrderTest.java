package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.cart.CartActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.CartRoutes;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The header's cart icon opens the cart from the first login, and the home feed's "order again"
 * card repeats a past order: its lines go into the empty cart, the header's badge counts them, and
 * the cart lists them by their products' names.
 */
@RunWith(RobolectricTestRunner.class)
public class RepeatOrderTest {

    @Test
    public void repeatOrderPutsThePastOrderInTheCart() throws Exception {
        String mobile = "+919800000001";
        ActivityController<DashboardActivity> dashboard = Screen.logIn(mobile);
        DashboardActivity activity = dashboard.get();
        StubServer server = Backend.server();
        // The header's cart icon, shown once the login's status is known, opens the cart.
        View cartIcon = Screen.view(activity, "cartLayout");
        Screen.waitUntil(cartIcon::isShown);
        shadowOf(activity).clearNextStartedActivities();
        Screen.tap(cartIcon);
        assertEquals(CartActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        int repeatId = activity.getResources().getIdentifier("btnRepeatOrder", "id", "com.obvevel.commerce");
        View[] button = new View[1];
        Screen.waitUntil(() -> {
            RecyclerView feed = Screen.view(activity, "recyclerViewHome");
            if (feed == null) {
                return false;
            }
            button[0] = feed.findViewById(repeatId);
            if (button[0] == null || button[0].getVisibility() != View.VISIBLE) {
                feed.scrollBy(0, 300); // a finger swipes the feed up
                return false;
            }
            return true;
        });
        // The T-shirt's line has no size: it reads its colour alone.
        assertEquals("Red", Screen.<TextView>view(activity, "repeatSizeColor").getText().toString());
        Screen.tap(Screen.scrollTo(button[0]));

        Screen.waitUntil(() -> CartRoutes.buyer(server, mobile).getAsJsonArray("lines").size() == 2);
        dashboard.pause();
        ActivityController<CartActivity> cart = Robolectric.buildActivity(CartActivity.class).setup();
        Screen.waitUntil(() -> Screen.texts(cart.get().getWindow().getDecorView()).contains("Cotton T-Shirt")
                && Screen.texts(cart.get().getWindow().getDecorView()).contains("Denim Jeans"));

        // Back on the dashboard, the header's badge counts the cart's lines.
        cart.pause().stop().destroy();
        dashboard.resume();
        TextView badge = Screen.view(activity, "textCartCount");
        Screen.waitUntil(() -> "2".equals(badge.getText().toString()));
        assertEquals(View.VISIBLE, badge.getVisibility());
    }
}
