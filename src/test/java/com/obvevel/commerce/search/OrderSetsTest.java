package com.obvevel.commerce.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.obvevel.commerce.testing.Backend;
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

    // A set of four kurtas (two M, two L) at 450 a set, sold two sets at least, as its seller lists it.
    private static final String SET = "{\"id\":\"p-kurta-set\",\"name\":\"Kurta Pack\",\"sellerId\":\"org-seller-2\","
            + "\"category\":\"c-sets-only\",\"productType\":\"SET\",\"isActive\":true,\"isDeleted\":false,\"attributes\":[],"
            + "\"variants\":{\"p-kurta-set-v1\":{\"id\":\"p-kurta-set-v1\",\"isActive\":true,\"isDeleted\":false,\"isDefault\":true,"
            + "\"attributes\":[{\"key\":\"setName\",\"value\":\"Blue kurtas\"},{\"key\":\"unitOfMeasure\",\"value\":\"SET\"},"
            + "{\"key\":\"mrp\",\"value\":\"600\"},{\"key\":\"sellingPrice\",\"value\":\"450\"},{\"key\":\"moq\",\"value\":\"2\"},"
            + "{\"key\":\"stock\",\"value\":\"40\"}],\"setItems\":[{\"id\":\"si-blue\",\"key\":\"color\",\"value\":\"Blue\","
            + "\"primaryImage\":\"\",\"items\":[{\"key\":\"size\",\"value\":\"M\",\"quantity\":2},"
            + "{\"key\":\"size\",\"value\":\"L\",\"quantity\":2}]}]}}}";

    @Test
    public void threeSetsGoToTheCart() throws Exception {
        StubServer server = Backend.server();
        Search.signIn(server, "+919800000481");
        JsonArray products = server.section("search").getAsJsonArray("products");
        JsonObject set = JsonParser.parseString(SET).getAsJsonObject();
        products.add(set);
        try {
            Intent intent = ProductDetailActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "p-kurta-set");
            ProductDetailActivity activity = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
            TextView name = Screen.view(activity, "textProductName");
            Screen.waitUntil(() -> "Kurta Pack".contentEquals(name.getText()));

            Screen.view(activity, "btnAddToCart").performClick();
            Screen.waitUntil(() -> activity.getSupportFragmentManager().findFragmentByTag("SetVariantDialogFragment") != null);
            Fragment sheet = activity.getSupportFragmentManager().findFragmentByTag("SetVariantDialogFragment");
            View root = sheet.requireView();
            TextView count = root.findViewById(Search.id(activity, "editQuantity"));
            assertEquals("2", count.getText().toString());
            root.findViewById(Search.id(activity, "imagePlus")).performClick();
            assertEquals("3", count.getText().toString());
            assertEquals(activity.getString(com.obvevel.commerce.R.string.total_cost, 1350.0),
                    ((TextView) root.findViewById(Search.id(activity, "txtTotal"))).getText().toString());
            root.findViewById(Search.id(activity, "buttonProceed")).performClick();

            Screen.waitUntil(() -> server.section("cart").toString().contains("p-kurta-set-v1"));
            assertTrue(server.section("cart").toString(), server.section("cart").toString()
                    .contains("\"variantId\":\"p-kurta-set-v1\",\"sellerId\":\"org-seller-2\",\"orderQuantity\":3"));
        } finally {
            products.remove(set);
        }
    }
}
