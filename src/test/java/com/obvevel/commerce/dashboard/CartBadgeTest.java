package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The header's cart badge shows the server's cart count. */
@RunWith(RobolectricTestRunner.class)
public class CartBadgeTest {

    @Test
    public void cartBadgeShowsTheServersCartCount() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000031");
        Screen.call(server, "POST", "pauth/cart-service/api/v1/cart/reorderCart", "{\"orderId\":\"ORD-1001\",\"isDelete\":true}");
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();

        Screen.waitUntil(() -> "2".equals(((TextView) Screen.view(activity, "textCartCount")).getText().toString()));
        assertEquals(View.VISIBLE, Screen.view(activity, "textCartCount").getVisibility());
    }
}
