/*
 * Drives the profile's preference step against the stub server and checks what gets saved. It
 * waits for the preference fragment and its category list, turns on two switches, taps save, then
 * reads the profile back over the same HTTP route the app uses. `current` returns whatever
 * fragment sits in the activity's fragment holder. `sme` fetches the profile's sme object, so
 * every check after saving reads the server's state rather than the screen's.
 */
package com.obvevel.commerce.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.onboarding.fragment.PreferenceFragment;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.view.MySwitchButton;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The profile's preference step lists the business categories; with no business type on, saving is
 * not offered; turning two on and saving stores them on the profile, with the stored category kept.
 */
@RunWith(RobolectricTestRunner.class)
public class BusinessPreferenceTest {

    @Test
    public void businessTypesAreSaved() throws Exception {
        ProfileActivity activity = Home.profile("+919800000001", "stepFour"); // sells apparel (c-apparel)
        StubServer server = Backend.server();
        // Both conditions are needed because a fragment can be attached before its view exists,
        // and requireView below would throw until the view is created.
        Screen.waitUntil(() -> current(activity) instanceof PreferenceFragment && current(activity).getView() != null);
        View form = current(activity).requireView();
        RecyclerView categories = form.findViewById(R.id.category_recycler_view);
        // The list fills asynchronously, so waiting for at least one item keeps the save-button
        // checks from running against an empty form.
        Screen.waitUntil(() -> categories.getAdapter().getItemCount() > 0);
        View save = form.findViewById(R.id.save_profile);
        assertEquals(View.GONE, save.getVisibility());

        MySwitchButton retailer = form.findViewById(R.id.retailer);
        MySwitchButton wholesaler = form.findViewById(R.id.wholesaler);
        Screen.tap(retailer);
        Screen.tap(wholesaler);
        assertEquals(View.VISIBLE, save.getVisibility());
        Screen.tap(save);
        // Saving is asynchronous; polling the server until businessType appears keeps the profile
        // from being read before the request lands.
        Screen.waitUntil(() -> sme(server).has("businessType"));
        String types = sme(server).get("businessType").toString();
        // The JSON text is passed as the failure message so a failed check shows the stored list.
        // contains is used so the order of the two types does not matter.
        assertTrue(types, types.contains("Retailer") && types.contains("Wholesaler"));
        // Compared as exact JSON text, so the wish list must still hold only the single stored
        // category after the business-type save.
        assertEquals("[\"c-apparel\"]", sme(server).get("sellWishList").toString());
    }

    private static JsonObject sme(StubServer server) throws Exception {
        // Each call issues a fresh GET, so repeated calls inside a wait loop see the latest saved
        // state. The response is unwrapped through data and then sme.
        return Screen.call(server, "GET", "pauth/commerce/api/v1/smeprofile", "").getAsJsonObject("data").getAsJsonObject("sme");
    }

    private static Fragment current(ProfileActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_holder);
    }
}
