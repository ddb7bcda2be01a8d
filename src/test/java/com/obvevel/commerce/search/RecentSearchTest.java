package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A term searched once shows among the recent searches when the search page opens again; "clear all" empties them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class RecentSearchTest {

    /** Searches the term through the search page (a card for each of the product's active variants), then opens the search page again. */
    static NewProductListingActivity searchThenReopen(String term, String product, int cards) throws Exception {
        Screen.loggedIn(Search.BUYER);
        NewProductListingActivity first = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(first, "autoCompleteTextView") != null);
        EditText input = Screen.view(first, "autoCompleteTextView");
        Screen.type(input, term);
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        Screen.waitUntil(() -> Screen.view(first, "sortingContainer") != null && Search.shows(first, product));
        assertEquals(Search.shown(first).toString(), cards, Collections.frequency(Search.shown(first), product));
        NewProductListingActivity again = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        Screen.waitUntil(() -> Search.shows(again, term));
        return again;
    }

    @Test
    public void pastSearchShowsOnTheSearchPage() throws Exception {
        NewProductListingActivity again = searchThenReopen("jeans", "Denim Jeans", 2);
        assertTrue(Search.shown(again).toString(), Search.shows(again, "Recent searches"));
    }

    @Test
    public void clearAllEmptiesTheHistory() throws Exception {
        // The kurti's Pink S is deactivated: only its Green S is listed.
        NewProductListingActivity again = searchThenReopen("kurti", "Cotton Kurti", 1);
        StubServer server = Backend.server();
        Screen.tap(Screen.view(again, "clearAllText"));
        Screen.waitUntil(() -> !Search.shows(again, "kurti"));
        assertTrue(Search.called(server, "DELETE", "pauth/commerce/api/v1/deleteRecentSearch"));
    }

    /** The search key on the Sellers tab with nothing typed searches nothing, and leaves no blank recent search. */
    @Test
    public void emptySellerSearchLeavesNoRecentSearch() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();
        View decor = activity.getWindow().getDecorView();
        Screen.waitUntil(() -> Search.shows(activity, "Sellers"));
        Screen.tap(Search.find(decor, "Sellers"));
        EditText input = Screen.view(activity, "autoCompleteTextView");
        input.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Back on the Sellers tab, its page lists the recent seller searches again, then the categories.
        Screen.tap(Search.find(decor, "Products"));
        long before = categoryCalls(server);
        Screen.tap(Search.find(decor, "Sellers"));
        Screen.waitUntil(() -> categoryCalls(server) > before && Search.shows(activity, "Ethnic Apparel"));
        assertFalse(Search.shown(activity).toString(), Search.shows(activity, "Recent searches"));
    }

    private static long categoryCalls(StubServer server) {
        return server.calls().stream().filter(c -> c.contains("pauth/productcategory/api/v1/category")).count();
    }
}
