package com.obvevel.commerce.sets;

import static com.obvevel.commerce.testing.Screen.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.ui.catalogRevamped.set.viewModel.SetRevampViewModel;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The set flows of the catalogue (issue 6), legacy and revamped, each opened by the seeded seller
 * the way CategoryRecommendationFragment and the product lists open it, against the stub server.
 */
@RunWith(RobolectricTestRunner.class)
public class SetsTest {
    private static final String APPAREL = "af07e2a8-f218-4697-bb0c-9f240c5bc1d3";

    private static Intent launch(Class<?> screen, String category) {
        Application app = ApplicationProvider.getApplicationContext();
        return new Intent(app, screen)
                .putExtra("LAUNCH_TYPE", "LAUNCH_ADD_PRODUCT")
                .putExtra("PRODUCT_CATEGORY", category)
                .putExtra("NUMERIC_ID", "14")
                .putExtra("ALLOW_DRAFT", true);
    }

    private static boolean called(StubServer server, String pathPart) {
        return server.calls().stream().anyMatch(c -> c.contains(pathPart));
    }

    /** Whether the screen's form graph stands at the given step (not the coming-soon one). */
    private static boolean at(Activity screen, int destination) {
        NavDestination current = Navigation.findNavController(screen, R.id.navHostFragment).getCurrentDestination();
        return current != null && current.getId() == destination;
    }

    @Test
    public void aSetPublishedFromTheRevampedLandingGoesForApprovalWithItsVariant() throws Exception {
        StubServer server = Seller.login();
        AddSetActivityRevamped activity = Robolectric.buildActivity(AddSetActivityRevamped.class,
                launch(AddSetActivityRevamped.class, APPAREL)).setup().get();
        waitUntil(() -> at(activity, R.id.createSetLandingFragment) && activity.viewModel.productSchema != null);
        assertTrue(called(server, "product-catalog/api/v1/schema/14"));
        // What the set details and product details steps leave behind.
        activity.viewModel.productSchema.getProperties().get("name").setValueString("Cotton Kurti Set");
        SetRevampViewModel.SetVariant set = activity.viewModel.setData;
        set.name = "Cotton Kurti Set";
        set.skuId = "CKS-16";
        set.mrp = 1200.0;
        set.sellingPrice = 950.0;
        set.moq = 1;
        set.stockItems.add(new SetVariantConfig(UUID.randomUUID(), "Red - S", 2, "Red", "S"));
        activity.viewModel.isReadyToSubmit = true;
        activity.viewModel.taxValid = true;
        activity.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> called(server, "validateDuplicateSkuIds"));
        waitUntil(activity::isFinishing);
        assertEquals(activity.getString(R.string.request_for_qc_success_message), ShadowToast.getTextOfLatestToast());
        synchronized (server.state) {
            JsonObject saved = server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                    .map(e -> e.getAsJsonObject())
                    .filter(p -> p.has("name") && "Cotton Kurti Set".equals(p.get("name").getAsString()))
                    .findFirst().get();
            assertEquals("PENDING_FOR_APPROVAL", saved.get("state").getAsString());
            assertEquals("CKS-16", saved.getAsJsonObject("variants").entrySet().iterator().next()
                    .getValue().getAsJsonObject().get("skuId").getAsString());
        }
    }

    @Test
    public void aSetOpenedFromTheProductListForEditSavesItsNewPrice() throws Exception {
        StubServer server = Seller.login();
        // The seller's Bandhani Suit Set, sent back with a change requested.
        String id = "p-bandhani-set";
        // As ProductListOnStatusBasesFragment opens a set of its list.
        Intent edit = new Intent(ApplicationProvider.getApplicationContext(), AddSetActivity.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_EDIT_PRODUCT")
                .putExtra("ALLOW_DRAFT", false)
                .putExtra("LAUNCH_EDIT_PRODUCT", true)
                .putExtra("PRODUCT_ID", id)
                .putExtra("state", "CHANGE_REQUESTED");
        AddSetActivity screen = Robolectric.buildActivity(AddSetActivity.class, edit).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && "BSS-6611".equals(screen.viewModel.draft.skuId));
        screen.findViewById(R.id.setTitleText).performClick();
        waitUntil(() -> screen.findViewById(R.id.eTxtSellingPrice) != null);
        ((EditText) screen.findViewById(R.id.eTxtSellingPrice)).setText("1100");
        screen.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !inDialog(screen.getString(R.string.save_set)).isEmpty());
        inDialog(screen.getString(R.string.save_set)).get(0).performClick();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && screen.findViewById(R.id.setTitleText) != null);
        screen.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !inDialog(screen.getString(R.string.request_for_qc)).isEmpty());
        inDialog(screen.getString(R.string.request_for_qc)).get(0).performClick();
        waitUntil(() -> {
            synchronized (server.state) {
                JsonObject variant = server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                        .map(e -> e.getAsJsonObject()).filter(p -> id.equals(p.get("id").getAsString())).findFirst().get()
                        .getAsJsonObject("variants").entrySet().iterator().next().getValue().getAsJsonObject();
                return variant.getAsJsonArray("attributes").asList().stream().map(a -> a.getAsJsonObject())
                        .anyMatch(a -> "sellingPrice".equals(a.get("key").getAsString()) && a.get("value").getAsDouble() == 1100);
            }
        });
        waitUntil(() -> !inDialog(screen.getString(R.string.request_for_qc_success_message)).isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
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
        StubServer server = Seller.login();
        long drafts = sets(server, "SET", "DRAFT");
        Activity screen = Robolectric.buildActivity(AddSetActivity.class, launch(AddSetActivity.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment));
        screen.findViewById(R.id.btnNegative).performClick();
        waitUntil(() -> !inDialog(screen.getString(R.string.save_as_draft)).isEmpty());
        inDialog(screen.getString(R.string.save_as_draft)).get(0).performClick();
        waitUntil(() -> sets(server, "SET", "DRAFT") == drafts + 1);
        waitUntil(() -> !inDialog(screen.getString(R.string.product_drafted_successfully)).isEmpty());
    }

    @Test
    public void aSetPublishedFromTheLandingGoesForApproval() throws Exception {
        StubServer server = Seller.login();
        AddSetActivity screen = Robolectric.buildActivity(AddSetActivity.class, launch(AddSetActivity.class, APPAREL)).setup().get();
        waitUntil(() -> at(screen, R.id.createSetLandingFragment) && !screen.viewModel.productSchemas.isEmpty());
        assertTrue(called(server, "variationthemes/category/" + APPAREL));
        // What the product and set details steps leave in the form.
        screen.viewModel.productSchemas.stream().filter(s -> "name".equals(s.getKey())).findFirst().get()
                .setValueString("Chanderi Kurti Set");
        screen.viewModel.draft.skuId = "CHK-SET-18";
        screen.viewModel.draft.mrp = 999.0;
        screen.viewModel.draft.sellingPrice = 799.0;
        screen.viewModel.draft.moq = 2;
        screen.viewModel.draft.stock = "10";
        screen.findViewById(R.id.btnPositive).performClick();
        waitUntil(() -> !inDialog(screen.getString(R.string.request_for_qc)).isEmpty());
        inDialog(screen.getString(R.string.request_for_qc)).get(0).performClick();
        waitUntil(() -> called(server, "validateDuplicateSkuIds"));
        waitUntil(() -> server.state.getAsJsonObject("catalog").getAsJsonArray("products").asList().stream()
                .map(e -> e.getAsJsonObject())
                .anyMatch(p -> p.has("name") && "Chanderi Kurti Set".equals(p.get("name").getAsString())
                        && "SET".equals(p.get("productType").getAsString())
                        && "PENDING_FOR_APPROVAL".equals(p.get("state").getAsString())));
        waitUntil(() -> !inDialog(screen.getString(R.string.request_for_qc_success_message)).isEmpty());
        ShadowDialog.getLatestDialog().dismiss();
    }
}
