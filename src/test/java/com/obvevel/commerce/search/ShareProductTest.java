/*
 * Opens the page of product p-jeans as the buyer and waits until its name shows. It then triggers
 * the share menu item and waits until a share in the stub server's state lists p-jeans. Last, it
 * checks that a POST reached the share-link endpoint.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Sharing a product from its page makes the server a share link that holds this product. */
@RunWith(RobolectricTestRunner.class)
public class ShareProductTest {

    @Test
    public void shareMakesALinkForTheProduct() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-jeans");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Screen.view(activity, "textProductName");
        // Sharing before the product loads could send no product, so the test waits for the name
        // first.
        Screen.waitUntil(() -> "Denim Jeans".contentEquals(name.getText()));

        // The Robolectric shadow fires the menu item directly, with no need to open the toolbar
        // menu.
        shadowOf(activity).clickMenuItem(R.id.share);
        Screen.waitUntil(() -> shared(server, "p-jeans"));
        assertTrue(Search.called(server, "POST", "pauth/commerce/api/v1/share/shareLink"));
    }

    /**
     * Looks through each product of every stored share for the id; unlike the listing test's
     * helper, it checks neither the creator nor the number of products.
     */
    private static boolean shared(StubServer server, String productId) {
        synchronized (server.state) {
            JsonObject shares = server.state.getAsJsonObject("search").getAsJsonObject("shares");
            for (String id : shares.keySet()) {
                for (JsonElement p : shares.getAsJsonObject(id).getAsJsonArray("shareProducts")) {
                    if (productId.equals(p.getAsJsonObject().get("productId").getAsString())) {
                        return true;
                    }
                }
            }
            return false;
        }
    }
}
