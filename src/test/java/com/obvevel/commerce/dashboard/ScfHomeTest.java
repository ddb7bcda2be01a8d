package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.scfcommerce.fragment.SCFCommerceHome;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * A buyer in a supply-chain finance programme: the home tab is the programme's seller store, with
 * the seller's profile and published products.
 */
@RunWith(RobolectricTestRunner.class)
public class ScfHomeTest {

    @Test
    public void programmeBuyerSeesTheAnchorSellersStore() throws Exception {
        StubServer server = Backend.server();
        Dashboard.signIn(server, "+919800000032");
        // What the user details store for a programme buyer.
        Pref.putString("KEY_ORG_ID", "org-buyer-1");
        Pref.putString("KEY_ACCESS_USER_UID", "user-1");
        Pref.putString("DESIGNATION", "Owner");
        Pref.putString("scf_associated_seller_id", "org-seller-1");
        Pref.putBoolean("save_scf_program_seller", false);
        try {
            DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
            Screen.waitUntil(() -> activity.getSupportFragmentManager().findFragmentById(
                    activity.getResources().getIdentifier("fragment_holder", "id", "com.obvevel.commerce")) instanceof SCFCommerceHome);

            Screen.waitUntil(() -> {
                RecyclerView list = Screen.view(activity, "recyclerViewSmeProducts");
                return list.getAdapter() != null && list.getAdapter().getItemCount() == 5;
            });
            assertEquals("Weave Garments", ((TextView) Screen.view(activity, "textSmeName")).getText().toString());
            assertTrue(Dashboard.called(server, "GET", "pauth/commerce/api/v1/smeprofile/org-seller-1"));
        } finally {
            Pref.putString("scf_associated_seller_id", "");
            Pref.cache.remove("save_scf_program_seller");
            Pref.getPreferences().edit().remove("save_scf_program_seller").commit();
        }
    }
}
