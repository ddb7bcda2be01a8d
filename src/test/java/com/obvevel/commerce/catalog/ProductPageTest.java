/*
 * Follows the published card to its list, taps the first row's preview and catches the intent it
 * starts. The product id in that intent is looked up in the stub server's catalogue state, which
 * must mark the product published and gives its name. The product page built from the same intent
 * must then show that name.
 */
package com.obvevel.commerce.catalog;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** A published variant's preview opens the seller's own product page. */
@RunWith(RobolectricTestRunner.class)
public class ProductPageTest {

    @Test
    public void thePreviewOfAPublishedVariantOpensItsProductPage() throws Exception {
        StubServer server = Seller.login();
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        View card = Screen.view(landing, "publishedLayout");
        // The published count showing is the sign that the landing data is in before the card is
        // tapped.
        waitUntil(() -> Screen.view(landing, "textFour").getVisibility() == View.VISIBLE);
        card.performClick();
        waitUntil(() -> landing.currentFragment instanceof PublishedProductListFragment
                && ((RecyclerView) Screen.view(landing, "publishedList")).getChildCount() > 0);
        View row = ((RecyclerView) Screen.view(landing, "publishedList")).getChildAt(0);
        row.findViewById(row.getResources().getIdentifier("btnPreivew", "id", "com.obvevel.commerce")).performClick();
        // Robolectric records the started intent instead of opening the activity, so the page is
        // built from that intent by hand below.
        Intent page = shadowOf(landing).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        String id = page.getStringExtra("PRODUCT_ID");
        String expected = "";
        // Scans every product and takes the name only from the one whose id matches; if nothing
        // matches, expected stays empty.
        for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
            if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                assertEquals("PUBLISHED", p.getAsJsonObject().get("state").getAsString());
                expected = p.getAsJsonObject().get("name").getAsString();
            }
        }

        ProductDetailActivity product = Robolectric.buildActivity(ProductDetailActivity.class, page).setup().get();
        TextView name = Screen.view(product, "textProductName");
        // This final copy is needed for the lambda because expected is reassigned in the loop. The
        // isEmpty check keeps an unmatched id from passing against an empty name.
        String shown = expected;
        waitUntil(() -> !shown.isEmpty() && shown.contentEquals(name.getText()));
    }
}
