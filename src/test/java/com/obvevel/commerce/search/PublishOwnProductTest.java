package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A seller opens its own product awaiting approval and publishes it from the product page. */
@RunWith(RobolectricTestRunner.class)
public class PublishOwnProductTest {

    @Test
    public void sellerPublishesItsProduct() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000001");
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.setOnboardingStatus("SELLER");
        JsonObject mug = catalogProduct(server, "p-ceramic-mug");
        mug.addProperty("state", "PENDING_FOR_APPROVAL");
        // As the seller's catalogue list opens one of its products.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID", "p-ceramic-mug");
        intent.putExtra("VARIANT_ID", "p-ceramic-mug-v1");
        intent.putExtra("LAUNCH_TYPE", "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView name = Search.view(activity, "textProductName");
        Search.waitUntil(() -> "Ceramic Mug".contentEquals(name.getText()));

        // Only the product's own seller gets the edit and publish actions.
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getRoot().getVisibility());
        activity.binding.fabMenu.fabIcon.performClick();
        activity.binding.fabMenu.publishAction.performClick();
        Search.waitUntil(activity::isFinishing);
        assertEquals("PUBLISHED", mug.get("state").getAsString());
        assertTrue(Search.called(server, "POST", "pauth/product-catalog/api/v3/products/validateDuplicateSkuIds"));
    }

    private static JsonObject catalogProduct(StubServer server, String id) {
        for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
            if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                return p.getAsJsonObject();
            }
        }
        throw new AssertionError("no product " + id);
    }
}
