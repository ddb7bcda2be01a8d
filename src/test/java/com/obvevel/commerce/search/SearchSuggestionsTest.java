package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.widget.EditText;

import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Typing in the search box shows the products, categories and sellers that match. */
@RunWith(RobolectricTestRunner.class)
public class SearchSuggestionsTest {

    @Test
    public void typingShowsMatchingSuggestions() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric.buildActivity(NewProductListingActivity.class).setup().get();

        Screen.waitUntil(() -> Screen.view(activity, "autoCompleteTextView") != null);
        Screen.<EditText>view(activity, "autoCompleteTextView").setText("kettle");

        Screen.waitUntil(() -> Search.shows(activity, "Steel Kettle"));
        // Sellers that match sit on the second tab; the products tab shows first.
        assertTrue(Search.shown(activity).toString(), Search.shows(activity, "Sellers"));
        assertTrue(Search.called(server, "GET", "pauth/search-service/api/v1/suggest/category"));
    }
}
