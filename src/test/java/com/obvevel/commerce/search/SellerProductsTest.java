/*
 * Opens the page for product p-tshirt as the buyer and waits for its name. It then waits for Denim
 * Jeans to appear in the rvProducts list. It checks that the list holds neither the product shown
 * nor Steel Kettle, and that the product catalog endpoint was called.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Under a product, the seller's other products are offered. */
@RunWith(RobolectricTestRunner.class)
public class SellerProductsTest {

    @Test
    public void productPageShowsMoreFromTheSeller() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-tshirt");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Screen.view(activity, "textProductName");
        // The name shows once the product has loaded, so the related list is read only after that.
        Screen.waitUntil(() -> "Cotton T-Shirt".contentEquals(name.getText()));

        RecyclerView more = Screen.view(activity, "rvProducts");
        // Screen.texts reads only this list, so texts elsewhere on the page do not count.
        Screen.waitUntil(() -> Screen.texts(more).contains("Denim Jeans"));
        // The product shown is left out of its seller's other products; the other seller's are not asked for.
        assertFalse(Screen.texts(more).toString(), Screen.texts(more).contains("Cotton T-Shirt") || Screen.texts(more).contains("Steel Kettle"));
        // called matches the method with its trailing space and looks for the path anywhere in the
        // recorded call.
        assertTrue(Search.called(server, "GET", "pauth/product-catalog/api/v2/products"));
    }
}
