package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The quantities chosen on a product page go into the buyer's multi-seller cart. */
@RunWith(RobolectricTestRunner.class)
public class AddToCartTest {

    @Test
    public void chosenVariantsGoToTheCart() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-rice");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Basmati Rice".contentEquals(name.getText()));

        // Add to cart opens the variant sheet: its + takes the one variant's minimum (25 bags), its button adds them.
        View add = Screen.view(activity, "btnAddToCart");
        Screen.waitUntil(add::isEnabled);
        Screen.tap(add);
        Fragment[] sheet = new Fragment[1];
        Screen.waitUntil(() -> (sheet[0] = activity.getSupportFragmentManager().findFragmentByTag("SelectVariantBottomSheet")) != null
                && sheet[0].getView() != null && sheet[0].getView().findViewById(R.id.btnAdd) != null);
        Screen.tap(sheet[0].getView().findViewById(R.id.btnAdd));
        View submit = sheet[0].getView().findViewById(R.id.btnSubmit);
        Screen.waitUntil(submit::isEnabled);
        Screen.tap(submit);

        Screen.waitUntil(() -> Search.called(server, "POST", "pauth/cart-service/api/v1/cart/seller-cart/multi"));
        Screen.waitUntil(() -> server.section("cart").toString().contains("p-rice-v1"));
        assertTrue(server.section("cart").toString(), server.section("cart").toString().contains("org-seller-2"));
    }
}
