package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.productdetail.ProductDetailActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A seller's actions on its own product's page (opened as its catalogue list opens it). */
@RunWith(RobolectricTestRunner.class)
public class OwnProductActionsTest {

    /** A product awaiting approval (the seeded Ceramic Mug) is published from the page. */
    @Test
    public void sellerPublishesItsProduct() throws Exception {
        StubServer server = Screen.loggedIn(Search.SELLER);
        ProductDetailActivity activity = openOwnProduct("p-ceramic-mug");
        TextView name = Screen.view(activity, "textProductName");
        Screen.waitUntil(() -> "Ceramic Mug".contentEquals(name.getText()));

        // Only the product's own seller gets the edit and publish actions.
        assertEquals(View.VISIBLE, activity.binding.fabMenu.getRoot().getVisibility());
        Screen.tap(activity.binding.fabMenu.fabIcon);
        Screen.tap(activity.binding.fabMenu.publishAction);
        Screen.waitUntil(activity::isFinishing);
        assertEquals("PUBLISHED", catalogProduct(server, "p-ceramic-mug").get("state").getAsString());
        assertTrue(Search.called(server, "POST", "pauth/product-catalog/api/v3/products/validateDuplicateSkuIds"));
    }

    /** A published product is edited from the page; back on the page, the new price shows. */
    @Test
    public void editFromThePageReloadsTheProduct() throws Exception {
        Screen.loggedIn(Search.SELLER);
        ProductDetailActivity activity = openOwnProduct("p-cotton-kurti");
        TextView price = Screen.view(activity, "textPrice");
        Screen.waitUntil(() -> price.getText().toString().contains("449.00"));

        Screen.tap(activity.binding.fabMenu.fabIcon);
        Screen.tap(activity.binding.fabMenu.primaryAction);
        Intent edit = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(CatalogEditVariantActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("p-cotton-kurti", edit.getStringExtra("KEY_PRODUCT_ID"));

        // In the editor the seller gives the first variant a new price, submits it and closes.
        CatalogEditVariantActivity editor = Robolectric.buildActivity(CatalogEditVariantActivity.class, edit).setup().get();
        RecyclerView rows = Screen.view(editor, "editVariantList");
        Screen.waitUntil(() -> rows.getChildCount() > 0);
        Screen.type(rows.getChildAt(0).findViewById(R.id.sellingPriceEdit), "399");
        Screen.tap(Screen.view(editor, "saveChanges"));
        Dialog confirm = ShadowDialog.getLatestDialog();
        Screen.tap(confirm.findViewById(R.id.btnNegative));
        Screen.waitUntil(() -> ShadowDialog.getLatestDialog() != confirm
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton) != null);
        Screen.tap(ShadowDialog.getLatestDialog().findViewById(R.id.confirmButton));
        Screen.waitUntil(editor::isFinishing);

        ShadowActivity closed = shadowOf(editor);
        shadowOf(activity).receiveResult(edit, closed.getResultCode(), closed.getResultIntent());
        Screen.waitUntil(() -> price.getText().toString().contains("399.00"));
    }

    /** Opens the product's first variant, as the seller's catalogue list does. */
    private static ProductDetailActivity openOwnProduct(String productId) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        intent.putExtra("PRODUCT_ID", productId);
        intent.putExtra("VARIANT_ID", productId + "-v1");
        intent.putExtra("LAUNCH_TYPE", "LAUNCH_TYPE_FORM_CATALOG_PUBLISH_PRODUCT");
        return Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
    }

    private static JsonObject catalogProduct(StubServer server, String id) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (id.equals(p.getAsJsonObject().get("id").getAsString())) {
                    return p.getAsJsonObject();
                }
            }
        }
        throw new AssertionError("no product " + id);
    }
}
