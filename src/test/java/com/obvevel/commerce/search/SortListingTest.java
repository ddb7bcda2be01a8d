/*
 * Opens the Apparel category listing and waits for the T-shirt, then picks price high to low in
 * the sheet tagged Sort and applies it. It waits until the jeans come before the T-shirt, or the
 * T-shirt is no longer shown, and checks that the filter-apply endpoint got a POST.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Sorting a listing by price, highest first, reorders its products. */
@RunWith(RobolectricTestRunner.class)
public class SortListingTest {

    @Test
    public void priceHighToLowPutsTheDearestFirst() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        Screen.tap(Screen.view(activity, "sortingContainer"));
        // The sheet's buttons are looked up through its view, so the wait needs the fragment to
        // have a view, not only to be added.
        Screen.waitUntil(() -> Search.fragment(activity, "Sort") != null && Search.fragment(activity, "Sort").getView() != null);
        View sheet = Search.fragment(activity, "Sort").getView();
        Screen.tap(sheet.findViewById(Search.id(activity, "rbPriceHighToLow")));
        Screen.tap(sheet.findViewById(Search.id(activity, "apply")));

        RecyclerView list = Screen.view(activity, "recyclerView");
        Screen.waitUntil(() -> {
            List<String> shown = Screen.texts(list);
            // With [Cotton T-Shirt, Denim Jeans] the shirt is 0 and the jeans 1, so the check
            // fails; after sorting, jeans 0 and shirt 1, or shirt -1, pass.
            int jeans = shown.indexOf("Denim Jeans");
            int shirt = shown.indexOf("Cotton T-Shirt");
            // The cheap T-shirt, first before, leaves the first row (or the screen).
            return jeans >= 0 && (shirt < 0 || jeans < shirt);
        });
        // The wait before it makes sure the sort's request was sent before the log is checked.
        assertTrue(Search.called(server, "POST", "pauth/search-service/api/v4/filter/apply"));
    }
}
