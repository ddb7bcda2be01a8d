package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A seller's actions on its own product's page (opened as its catalogue list opens it). */
@RunWith(RobolectricTestRunner.class)
public class OwnProductActionsTest {

    /** A product awaiting approval is published from the page. */
    @Test
    public void sellerPublishesItsProduct() throws Exception {
        StubServer server = Backend.server();
        JsonObject mug = catalogProduct(server, "p-ceramic-mug");
        mug.addProperty("state", "PENDING_FOR_APPROVAL");
        ProductDetailActivity activity = openOwnProduct(server, "+919800000091", "p-ceramic-mug");
        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Ceramic Mug".contentEquals(name.getText()));

        // Only the product's own seller gets the edit and publish actions.
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getRoot().getVisibility());
        activity.binding.fabMenu.fabIcon.performClick();
        activity.binding.fabMenu.publishAction.performClick();
        Screen.waitUntil(activity::isFinishing);
        assertEquals("PUBLISHED", mug.get("state").getAsString());
        assertTrue(Search.called(server, "POST", "pauth/product-catalog/api/v3/products/validateDuplicateSkuIds"));
    }

    /** A published product is edited from the page; back on the page, the new price shows. */
    @Test
    public void editFromThePageReloadsTheProduct() throws Exception {
        StubServer server = Backend.server();
        ProductDetailActivity activity = openOwnProduct(server, "+919800000091", "p-cotton-kurti");
        TextView price = Screen.view(activity, "textPrice");
        Screen.waitUntil(() -> price.getText().toString().contains("449.00"));

        activity.binding.fabMenu.fabIcon.performClick();
        activity.binding.fabMenu.primaryAction.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CatalogEditVariantActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p-cotton-kurti", edit.getStringExtra("KEY_PRODUCT_ID"));

        // The editor saves a new price and closes with RESULT_OK.
        synchronized (server.state) {
            for (JsonElement a : catalogProduct(server, "p-cotton-kurti").getAsJsonObject("variants")
                    .getAsJsonObject("p-cotton-kurti-v1").getAsJsonArray("attributes")) {
                if ("sellingPrice".equals(a.getAsJsonObject().get("key").getAsString())) {
                    a.getAsJsonObject().addProperty("value", "399");
                }
            }
        }
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Screen.waitUntil(() -> price.getText().toString().contains("399.00"));
    }

    /** Signs in as a user of the seeded seller (org-1091) and opens the product's first variant. */
    private static ProductDetailActivity openOwnProduct(StubServer server, String mobile, String productId) throws Exception {
        Search.signIn(server, mobile);
        Pref.putString("KEY_ORG_ID", "org-1091");
        Pref.setOnboardingStatus("SELLER");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("VARIANT_ID", productId + "-v1");
        intent.putExtra("LAUNCH_TYPE", "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT");
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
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
