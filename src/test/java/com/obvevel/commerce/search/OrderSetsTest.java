/*
 * Opens the page of the set product p-kurta-set, taps Add to cart and works the sheet tagged
 * SetVariantDialogFragment. It checks the sheet's starting count and the count after one plus tap.
 * It also checks the total text, which is formatted with the app's own string resource. Proceed
 * then sends the order, and the test waits until the stub server's cart section holds the variant
 * with an orderQuantity of 3.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A set product's sheet starts at its minimum number of sets; the sets chosen there go into the cart. */
@RunWith(RobolectricTestRunner.class)
public class OrderSetsTest {

    @Test
    public void threeSetsGoToTheCart() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-kurta-set");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Screen.view(activity, "textProductName");
        // contentEquals compares the CharSequence directly, and it is false while the product is
        // still loading.
        Screen.waitUntil(() -> "Kurta Pack".contentEquals(name.getText()));
        assertEquals("Blue kurtas", Screen.<TextView>view(activity, "textVariants").getText().toString());

        Screen.tap(Screen.view(activity, "btnAddToCart"));
        // The sheet appears only after the tap has been handled, so the test polls the fragment
        // manager for the tag.
        Screen.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SetVariantDialogFragment") != null);
        Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("SetVariantDialogFragment");
        // requireView throws if the sheet has no view, so any failure shows up here rather than as
        // a later null.
        View root = sheet.requireView();
        TextView count = root.findViewById(Search.id(activity, "editQuantity"));
        // The count starts at 2, the product's minimum number of sets, so a single plus tap gives
        // 3.
        assertEquals("2", count.getText().toString());
        Screen.tap(root.findViewById(Search.id(activity, "imagePlus")));
        assertEquals("3", count.getText().toString());
        // Formatting the expected value through total_cost makes only the number matter: 1350.0 is
        // the total expected for three sets.
        assertEquals(activity.getString(com.obvevel.commerce.R.string.total_cost, 1350.0),
                ((TextView) root.findViewById(Search.id(activity, "txtTotal"))).getText().toString());
        Screen.tap(root.findViewById(Search.id(activity, "buttonProceed")));

        Screen.waitUntil(() -> server.section("cart").toString().contains("p-kurta-set-v1"));
        // The first argument is the failure message, the whole cart JSON. The match relies on the
        // three fields being serialized next to each other in that order.
        assertTrue(server.section("cart").toString(), server.section("cart").toString()
                .contains("\"variantId\":\"p-kurta-set-v1\",\"sellerId\":\"org-1091\",\"orderQuantity\":3"));
    }
}
