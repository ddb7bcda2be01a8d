package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A seller edits its published product from the product page; back on the page, the new price shows. */
@RunWith(RobolectricTestRunner.class)
public class EditOwnProductTest {

    @Test
    public void editFromThePageReloadsTheProduct() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000703");
        Pref.putString("KEY_ORG_ID", "org-1001");
        Pref.setOnboardingStatus("SELLER");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID", "p-cotton-kurti");
        intent.putExtra("VARIANT_ID", "p-cotton-kurti-v1");
        intent.putExtra("LAUNCH_TYPE", "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT");
        ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        TextView price = Search.view(activity, "textPrice");
        Search.waitUntil(() -> price.getText().toString().contains("449.00"));

        activity.binding.fabMenu.fabIcon.performClick();
        activity.binding.fabMenu.primaryAction.performClick();
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CatalogEditVariantActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p-cotton-kurti", edit.getStringExtra("KEY_PRODUCT_ID"));

        // The editor saves a new price and closes with RESULT_OK.
        synchronized (server.state) {
            sellingPrice(server, "p-cotton-kurti-v1").addProperty("value", "399");
        }
        shadowOf(activity).receiveResult(edit, Activity.RESULT_OK, new Intent());
        Search.waitUntil(() -> price.getText().toString().contains("399.00"));
    }

    private static JsonObject sellingPrice(StubServer server, String variantId) {
        for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
            JsonObject variants = p.getAsJsonObject().getAsJsonObject("variants");
            if (variants.has(variantId)) {
                for (JsonElement a : variants.getAsJsonObject(variantId).getAsJsonArray("attributes")) {
                    if ("sellingPrice".equals(a.getAsJsonObject().get("key").getAsString())) {
                        return a.getAsJsonObject();
                    }
                }
            }
        }
        throw new AssertionError("no variant " + variantId);
    }
}
