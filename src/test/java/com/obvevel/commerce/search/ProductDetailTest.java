/*
 * Signs in as the buyer and opens the product page for p-tshirt through the activity's
 * createIntent. It waits for the product's name, then for the "MOQ: 5 PCS" text from the seller's
 * other products. Finally it checks the variants and attributes text views and that the
 * product-detail GET call was recorded on the stub server.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A buyer opens a product: its name, variants and attributes come from the product detail call. */
@RunWith(RobolectricTestRunner.class)
public class ProductDetailTest {

    @Test
    public void productPageShowsTheProductAndItsVariants() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-tshirt");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();

        TextView name = Screen.view(activity, "textProductName");
        // The name is compared with contentEquals, so the wait ends only once the loaded product
        // is bound.
        Screen.waitUntil(() -> "Cotton T-Shirt".contentEquals(name.getText()));
        // The seller's other products show their minimum order.
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("MOQ: 5 PCS"));

        String variants = Screen.<TextView>view(activity, "textVariants").getText().toString();
        // The variant names are joined with ", " in the order "Red, Blue".
        assertEquals("Red, Blue", variants);
        String attributes = Screen.<TextView>view(activity, "textAttributes").getText().toString();
        // The whole attributes text is the failure message, and only the Brand line is required.
        assertTrue(attributes, attributes.contains("Brand: Weave"));
        assertTrue(Search.called(server, "GET", "pauth/commerce/api/v3/products/review/migrated/product-detail"));
    }
}
