package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A buyer in a supply-chain finance programme: the home tab is the programme's seller store, with
 * the seller's profile and published products.
 */
@RunWith(RobolectricTestRunner.class)
public class ScfHomeTest {

    @Test
    public void programmeBuyerSeesTheAnchorSellersStore() throws Exception {
        // A buyer in the programme of Weave Garments (org-1091).
        DashboardActivity activity = Screen.logIn("+919800000090").get();
        StubServer server = Backend.server();
        Screen.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(
                activity.getResources().getIdentifier("fragment_holder", "id", "com.obvevel.commerce")) instanceof SCFCommerceHome);

        Screen.waitUntil(() -> {
            RecyclerView list = Screen.view(activity, "recyclerViewSmeProducts");
            return list.getAdapter() != null && list.getAdapter().getItemCount() == 8;
        });
        assertEquals("Weave Garments", ((TextView) Screen.view(activity, "textSmeName")).getText().toString());
        // The T-shirt's card: its default variant's 299 against MRP 499.
        assertTrue(Screen.texts(Screen.view(activity, "recyclerViewSmeProducts")).contains("40% margin"));
        assertTrue(Dashboard.called(server, "GET", "pauth/commerce/api/v1/smeprofile/org-1091"));
    }
}
