package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.catalog.CatalogEditVariantActivity;
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload;
import com.obvevel.commerce.ui.catalog.model.VariantDetails2;
import com.obvevel.commerce.ui.productdetail.viewmodel.ProductDetailViewModel;
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;

import androidx.test.core.app.ApplicationProvider;

/**
 * Quick edit of a variant: a SKU that another of the seller's products uses is refused by the
 * server's check; a new price and stock are saved.
 */
@RunWith(RobolectricTestRunner.class)
public class QuickEditTest {

    @Test
    public void duplicateSkuIsRefusedAndPriceIsSaved() throws Exception {
        StubServer server = Seller.login();
        CatalogEditVariantActivity activity = Robolectric.buildActivity(CatalogEditVariantActivity.class,
                CatalogEditVariantActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), "p-tshirt"))
                .setup().get();
        ProductDetailViewModel viewModel = activity.productDetailViewModel;
        // Each variant's title: its name, then its unit.
        Screen.waitUntil(() -> Screen.texts(activity.getWindow().getDecorView()).contains("Red PCS"));

        viewModel.verifyDuplicateSkuId("req-1", "org-1091",
                new SkuIdListJson(Collections.singletonList("SKU-KUR-G-S"), "p-tshirt"));
        Screen.waitUntil(() -> viewModel.getSetDetailResult().getValue() != null);
        assertEquals(1, viewModel.getSetDetailResult().getValue().getData().getData().getDuplicateSkuCount().intValue());

        VariantDetails2 edit = new VariantDetails2();
        edit.setVariantId("p-tshirt-v1");
        edit.setSellingPrice("599");
        edit.setStock("150");
        ArrayList<VariantDetails2> details = new ArrayList<>();
        details.add(edit);
        viewModel.saveVariantDetails(new EditVariantPayload("EDIT_VARIANT", details));
        Screen.waitUntil(() -> viewModel.getStringResult().getValue() != null);
        assertEquals("599", attr(server, "p-tshirt-v1", "sellingPrice"));
    }

    static String attr(StubServer server, String variantId, String key) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject variants = p.getAsJsonObject().getAsJsonObject("variants");
                if (variants.has(variantId)) {
                    for (JsonElement a : variants.getAsJsonObject(variantId).getAsJsonArray("attributes")) {
                        if (key.equals(a.getAsJsonObject().get("key").getAsString())) {
                            return a.getAsJsonObject().get("value").getAsString();
                        }
                    }
                }
            }
        }
        return null;
    }
}
