/*
 * Robolectric tests that sign in as the buyer on the stub server, open the Apparel category
 * listing, wait for its Cotton T-Shirt card and then tap the filter container to open the "Global
 * Filter" sheet. The first test polls until the sheet's view lists the Brand, Price and Weave
 * texts, then checks the facet texts and the filter request the stub server recorded. The second
 * recreates the listing through Screen.turn and waits for the reloaded listing without the sheet.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The filter sheet of a listing shows the dynamic facets of the listing's own products. */
@RunWith(RobolectricTestRunner.class)
public class FilterListingTest {

    @Test
    public void filterSheetShowsTheCategoryFacets() throws Exception {
        // The returned server is kept so the recorded calls can be checked at the end.
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        // The filter container is tapped only after the products show, so the sheet opens for a
        // listing that has loaded.
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));

        Screen.tap(Screen.view(activity, "filterContainer"));
        Screen.waitUntil(() -> {
            // The fragment is looked up twice, and its view is null until the sheet has been
            // created.
            View sheet = Search.fragment(activity, "Global Filter") == null ? null
                    : Search.fragment(activity, "Global Filter").getView();
            // A missing sheet returns false, so waitUntil keeps polling instead of failing.
            if (sheet == null) {
                return false;
            }
            List<String> shown = Screen.texts(sheet);
            return shown.contains("Brand") && shown.contains("Price") && shown.contains("Weave");
        });
        // The brands offered are the listing's own: Apparel's, not the kitchen's.
        assertFalse(Screen.texts(Search.fragment(activity, "Global Filter").getView()).contains("HomeCraft"));
        // The path ends with the category id c-apparel, which ties the facets to this listing.
        assertTrue(Search.called(server, "POST", "pauth/commerce/api/v1/filter/c-apparel"));
    }

    @Test
    public void theFilterSheetTurnedWithThePhoneCloses() throws Exception {
        Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class,
                CategoryListingTest.categoryListing("c-apparel", "Apparel")).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));
        Screen.tap(Screen.view(activity, "filterContainer"));
        Screen.waitUntil(() -> Search.fragment(activity, "Global Filter") != null);

        // The listing's filters are not kept with the sheet, so the sheet made again closes.
        NewProductListingActivity turned = Screen.turn(activity);
        // Both conditions share one wait because the recreated listing loads again before its
        // products show.
        Screen.waitUntil(() -> Search.shows(turned, "Cotton T-Shirt") && Search.fragment(turned, "Global Filter") == null);
    }
}
