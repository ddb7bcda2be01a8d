/*
 * Opens a collections deep link on the dashboard and checks the collection fragment's paged
 * adapter. It waits for three items and collects their product names, then checks the title shown
 * and the collection endpoint called. The helper collection looks the fragment up by class name on
 * every call, so each poll sees the current one.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obvevel.commerce.api.model.newsearch.Hit;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.search.fragments.ProductCollectionFragment;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A collection link opens the collection page, which lists the collection's products. */
@RunWith(RobolectricTestRunner.class)
public class CollectionTest {

    @Test
    public void collectionLinkListsItsProducts() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        // The title is URL-encoded in the link: Summer%20picks decodes to Summer picks, which the
        // page must show.
        DashboardActivity activity =
                Search.open("shopapp://collections?id=featured&title=Summer%20picks", DashboardActivity.class);

        // The fragment, its view and a snapshot of three items are all awaited, because the
        // adapter fills only after the collection data arrives.
        Screen.waitUntil(() -> collection(activity) != null && collection(activity).getView() != null
                && collection(activity).getProductCollectionAdapter().snapshot().size() == 3);
        List<String> listed = new ArrayList<>();
        for (Hit hit : collection(activity).getProductCollectionAdapter().snapshot().getItems()) {
            listed.add(hit.getSource().getSearchResultData().getProductName());
        }
        // The collected names serve as the failure message, so a wrong count or a missing name
        // prints what was actually listed.
        assertEquals(listed.toString(), 3, listed.size());
        assertTrue(listed.toString(), listed.contains("Cotton T-Shirt") && listed.contains("Steel Kettle"));
        assertTrue(Search.shows(activity, "Summer picks"));
        assertTrue(Search.called(server, "GET", "search-service/api/v1/search/collection"));
    }

    private static ProductCollectionFragment collection(DashboardActivity activity) {
        return (ProductCollectionFragment) Search.fragment(activity, ProductCollectionFragment.class.getName());
    }
}
