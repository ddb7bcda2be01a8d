package com.obvevel.commerce.search;

import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.obvevel.commerce.api.model.productdetail.detailNew.SelectedVariants;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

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

        // What the variant sheet hands back once the buyer has picked 25 bags of the one variant.
        ArrayList<SelectedVariants> chosen = new ArrayList<>();
        chosen.add(new SelectedVariants(25, "p-rice-v1"));
        activity.submitVariants(chosen, activity.productDetailData);

        Screen.waitUntil(() -> Search.called(server, "POST", "pauth/cart-service/api/v1/cart/seller-cart/multi"));
        Screen.waitUntil(() -> server.section("cart").toString().contains("p-rice-v1"));
        assertTrue(server.section("cart").toString(), server.section("cart").toString().contains("org-seller-2"));
    }
}
