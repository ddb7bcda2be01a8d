/*
 * Starts the product listing for one category with the extras the listing reads. It then checks
 * that this category's products show, that a product of another category does not, and that the
 * filter endpoint was called. categoryListing builds the intent from a leaf category id and a
 * title.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.ui.plp.NewProductListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Browsing a category lists its products only. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp") // a phone's screen, so the listing's cards bind
public class CategoryListingTest {

    static Intent categoryListing(String categoryId, String title) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewProductListingActivity.class);
        intent.putExtra("KEY_GOTO_SEARCH_CONTAINER", true);
        intent.putExtra("leaf_category_id", categoryId);
        intent.putExtra("KEY_TITLE", title);
        return intent;
    }

    @Test
    public void categoryShowsItsProducts() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        NewProductListingActivity activity = Robolectric
                .buildActivity(NewProductListingActivity.class, categoryListing("c-apparel", "Apparel")).setup().get();

        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt"));
        // The second product may lie below the first screenful, so it is looked for with
        // scrolling.
        Screen.waitUntil(() -> Search.showsScrolling(activity, "Denim Jeans"));
        // The failure message lists everything shown, so a stray product can be seen at once.
        assertFalse(Search.shown(activity).toString(), Search.shows(activity, "Steel Kettle"));
        assertTrue(Search.called(server, "POST", "pauth/search-service/api/v4/filter/apply"));
    }
}
