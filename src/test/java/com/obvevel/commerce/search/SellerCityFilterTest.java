/*
 * Opens the Apparel category's sellers list as the seeded buyer, waits for Weave Garments, then
 * picks Pune in the city sheet and confirms with Done. It passes once that seller has left the
 * list and the empty-result layout is visible. The sheet helper is asked again on every poll,
 * because the dialog and its city rows appear only some time after the tap.
 */
package com.obvevel.commerce.search;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.obvevel.commerce.ui.search.fragments.SellerCityBottomSheetDialog;
import com.obvevel.commerce.ui.search.SellerStoreActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Filtering a category's sellers by a city keeps only the sellers of that city. */
@RunWith(RobolectricTestRunner.class)
public class SellerCityFilterTest {

    @Test
    public void cityFilterKeepsThatCitysSellers() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        // The two extras choose the category whose sellers the screen loads.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SellerStoreActivity.class);
        intent.putExtra("CATEGORY_ID", "c-apparel");
        intent.putExtra("CATEGORY_NAME", "Apparel");
        SellerStoreActivity activity = Robolectric.buildActivity(SellerStoreActivity.class, intent).setup().get();
        // Waiting for the seller first means its later absence comes from the filter, not from a
        // list that never loaded.
        Screen.waitUntil(() -> Search.shows(activity, "Weave Garments"));

        Screen.tap(Screen.view(activity, "filterSellerCity"));
        // The sheet can exist before its rows are bound, so the wait needs both the sheet and a
        // Pune row.
        Screen.waitUntil(() -> sheet(activity) != null && Search.find(sheet(activity), "Pune") != null);
        // The sheet's root is taken once, and both Pune and Done are looked up under it.
        View root = sheet(activity);
        Screen.tap(Search.find(root, "Pune"));
        Screen.tap(root.findViewById(Search.id(activity, "btnDone")));

        Screen.waitUntil(() -> !Search.shows(activity, "Weave Garments"));
        // No seller of the category is in Pune.
        Screen.waitUntil(() -> Screen.view(activity, "noResultLayout").getVisibility() == View.VISIBLE);
    }

    /**
     * Returns the decor view of the first city sheet that has a dialog, or null, so a wait on it
     * keeps polling.
     */
    private static View sheet(SellerStoreActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof SellerCityBottomSheetDialog && ((DialogFragment) f).getDialog() != null) {
                return ((DialogFragment) f).getDialog().getWindow().getDecorView();
            }
        }
        return null;
    }
}
