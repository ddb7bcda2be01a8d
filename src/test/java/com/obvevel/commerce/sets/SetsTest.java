package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.signIn;
import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set_variant.AddSetVariantActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.unit.AddProductActivityRevamped;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.setVariants.AddSetVariantActivity;
import com.obvevel.stub.server.StubServer;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * The set, set-variant and revamped unit flows of the catalogue (issue 6), each opened the way
 * CategoryRecommendationFragment and the product lists open it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SetsTest {
    private static final String APPAREL = "af07e2a8-f218-4697-bb0c-9f240c5bc1d3";

    private static Intent launch(Class<?> screen, String category) {
        Application app = ApplicationProvider.getApplicationContext();
        return new Intent(app, screen)
                .putExtra("LAUNCH_TYPE", "LAUNCH_ADD_PRODUCT")
                .putExtra("PRODUCT_CATEGORY", category)
                .putExtra("NUMERIC_ID", "11")
                .putExtra("ALLOW_DRAFT", true);
    }

    /** Calls made since this test began: the server serves the whole run. */
    private int since;

    @Before
    public void markCalls() {
        since = Backend.server().calls().size();
    }

    private boolean called(StubServer server, String pathPart) {
        List<String> calls = server.calls();
        return calls.subList(since, calls.size()).stream().anyMatch(c -> c.contains(pathPart));
    }

    /** Whether the screen's form graph stands at the given step (not the coming-soon one). */
    private static boolean at(Activity screen, int destination) {
        NavDestination current = Navigation.findNavController(screen, R.id.navHostFragment).getCurrentDestination();
        return current != null && current.getId() == destination;
    }

    @Test
    public void revampedSetLoadsTheSchemaOfItsCategory() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000011");
        Activity screen = Robolectric.buildActivity(AddSetActivityRevamped.class, launch(AddSetActivityRevamped.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment));
        assertTrue(called(server, "product-catalog/api/v1/schema/11"));
    }

    @Test
    public void revampedSetVariantAsksForTheThemeOfItsCategory() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000012");
        Activity screen = Robolectric.buildActivity(AddSetVariantActivityRevamped.class,
                launch(AddSetVariantActivityRevamped.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetVariantLandingFragment));
        assertTrue(called(server, "getThemeConfig"));
    }

    @Test
    public void setLoadsTheVariationThemesOfItsCategory() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000013");
        Activity screen = Robolectric.buildActivity(AddSetActivity.class, launch(AddSetActivity.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment));
        assertTrue(called(server, "variationthemes/category/" + APPAREL));
    }

    @Test
    public void setVariantLoadsTheSchemaOfItsCategory() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000014");
        Activity screen = Robolectric.buildActivity(AddSetVariantActivity.class, launch(AddSetVariantActivity.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetVariantLandingFragment));
        assertTrue(called(server, "product-catalog/api/v1/schema/" + APPAREL));
    }

    @Test
    public void revampedUnitEditLoadsTheProductAndItsThreeSteps() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000015");
        Application app = ApplicationProvider.getApplicationContext();
        Intent edit = new Intent(app, AddProductActivityRevamped.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_EDIT_PRODUCT")
                .putExtra("PRODUCT_ID", "p-linen-shirt")
                .putExtra("PRODUCT_CATEGORY", APPAREL);
        AddProductActivityRevamped activity = Robolectric.buildActivity(AddProductActivityRevamped.class, edit).setup().get();
        waitUntil(() -> activity.binding.orderPager.getAdapter() != null);
        assertEquals(3, activity.binding.orderPager.getAdapter().getItemCount());
        assertEquals("p-linen-shirt", activity.viewModel.productId);
    }

    @Test
    public void aPublishedSetReachesTheCatalogueForApproval() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000016");
        AddSetActivityRevamped activity = Robolectric.buildActivity(AddSetActivityRevamped.class,
                launch(AddSetActivityRevamped.class, APPAREL)).setup().get();
        JSONObject set = new JSONObject()
                .put("name", "Cotton Kurti Set")
                .put("category", APPAREL)
                .put("productType", "SET")
                .put("variants", new org.json.JSONArray());
        activity.viewModel.postAddProduct(set);
        waitUntil(() -> called(server, "POST /pauth/commerce/api/v3/products"));
        waitUntil(() -> {
            JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
            for (int i = 0; i < products.size(); i++) {
                JsonObject p = products.get(i).getAsJsonObject();
                if (p.has("name") && "Cotton Kurti Set".equals(p.get("name").getAsString())) {
                    return "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString());
                }
            }
            return false;
        });
    }

    /** The seller's sets in the given state on the server. */
    static long sets(StubServer server, String type, String state) {
        JsonArray products = server.state.getAsJsonObject("catalog").getAsJsonArray("products");
        synchronized (server.state) {
            return products.asList().stream().map(e -> e.getAsJsonObject())
                    .filter(p -> p.has("productType") && type.equals(p.get("productType").getAsString())
                            && state.equals(p.get("state").getAsString()))
                    .count();
        }
    }

    /** The views of the dialog on top that read the given text. */
    static List<View> inDialog(String text) {
        ArrayList<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found;
    }

    @Test
    public void aNewSetLeftUnfinishedIsSavedAsADraft() throws Exception {
        StubServer server = Backend.server();
        signIn(server, "+919800000017");
        long drafts = sets(server, "SET", "DRAFT");
        Activity screen = Robolectric.buildActivity(AddSetActivity.class, launch(AddSetActivity.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment));
        screen.findViewById(R.id.btnNegative).performClick();
        waitUntil(() -> !inDialog(screen.getString(R.string.save_as_draft)).isEmpty());
        inDialog(screen.getString(R.string.save_as_draft)).get(0).performClick();
        waitUntil(() -> sets(server, "SET", "DRAFT") == drafts + 1);
        waitUntil(() -> !inDialog(screen.getString(R.string.product_drafted_successfully)).isEmpty());
    }
}
