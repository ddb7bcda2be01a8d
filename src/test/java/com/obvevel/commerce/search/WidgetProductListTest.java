/*
 * Builds two search results by hand and hands them to the widget's all-products screen inside its
 * launch intent. It then waits until both product names are shown, and checks that the screen's
 * adapter holds exactly two rows. A stub server with a logged-in buyer is set up before the screen
 * is built.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.obvevel.commerce.api.model.newsearch.SearchResultData;
import com.obvevel.commerce.ui.dashboard.WidgetLevelAllProductListActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

/** "View all" of a home product widget lists every product the widget handed over. */
@RunWith(RobolectricTestRunner.class)
public class WidgetProductListTest {

    /**
     * Fills only an id, variant, name, category and one price. That price goes to both the selling
     * price and the MRP, so the two are equal, e.g. 299 and 299 for the T-shirt.
     */
    static SearchResultData product(String id, String variantId, String name, String categoryId, String price) {
        SearchResultData data = new SearchResultData();
        data.setProductId(id);
        data.setVariantId(variantId);
        data.setProductName(name);
        data.setCategoryId(categoryId);
        data.setSellingPrice(price);
        data.setMrp(price);
        return data;
    }

    @Test
    public void viewAllListsTheWidgetProducts() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        ArrayList<SearchResultData> products = new ArrayList<>();
        products.add(product("p-tshirt", "p-tshirt-v1", "Cotton T-Shirt", "c-apparel", "299"));
        products.add(product("p-kettle", "p-kettle-v1", "Steel Kettle", "c-kitchen", "999"));
        // The products travel in the intent. The two further string arguments are left empty.
        Intent intent = WidgetLevelAllProductListActivity.createIntent(RuntimeEnvironment.getApplication(), products, "", "");
        WidgetLevelAllProductListActivity activity =
                Robolectric.buildActivity(WidgetLevelAllProductListActivity.class, intent).setup().get();

        // Both names must be shown together before the count is read, so the adapter is checked
        // only once its rows are bound.
        Screen.waitUntil(() -> Search.shows(activity, "Cotton T-Shirt") && Search.shows(activity, "Steel Kettle"));
        // An exact count of 2 fails on a duplicated or dropped product, which the name check alone
        // could miss.
        assertTrue(activity.productAdapter != null && activity.productAdapter.getItemCount() == 2);
    }
}
