package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.productschema.Schema;
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree;
import com.obvevel.commerce.base.model.SvTask;
import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.SelectCategoryActivity;
import com.obvevel.commerce.ui.catalog.fragments.add.AddProductSetBottomSheet;
import com.obvevel.commerce.ui.catalog.fragments.ProductReviewFragment;
import com.obvevel.commerce.ui.catalog.model.CatalogState;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogueViewModel;
import com.obvevel.commerce.ui.sets.AddSetActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Adding a product: the category found by a search on the category screen offers its kinds of
 * product and opens the chosen one's form; a shirt's form is built from the category's themes and
 * schema, a product without a name is refused, and the named one goes to the server for approval
 * with its variant.
 */
@RunWith(RobolectricTestRunner.class)
public class AddProductTest {

    @Test
    public void aNamedShirtIsSentForApproval() throws Exception {
        StubServer server = Seller.login();
        AddProductActivity activity = openForShirts();
        CatalogueViewModel viewModel = activity.getViewModel();
        assertEquals("men-shirts", viewModel.getSubCategory());
        assertFalse(viewModel.schemas.isEmpty());

        CatalogState variant = new CatalogState();
        variant.title = "SHIRT-BLUE-M";
        variant.brand = "5";
        variant.description = "450";
        variant.modelName = "500";
        variant.featuredImageKey = "20";
        variant.attributes.put("color", "Blue");
        variant.attributes.put("size", "M");
        viewModel.getSelectedItems().add(variant);
        viewModel.getCatalogModel().getPrimaryImage().setFilekey("images/shirt");

        SvTask publish = new SvTask();
        publish.setName(ProductReviewFragment.NAME);
        activity.buildProductJson();
        activity.handleTask(publish);
        Screen.waitUntil(() -> viewModel.getCheckSkuResult().getValue() != null);
        assertFalse(viewModel.getCheckSkuResult().getValue().getData().isSuccess());

        for (Schema schema : viewModel.requiredSchemas) {
            if (schema.getKey().equals("name")) {
                schema.setValueString("Cotton shirt");
            }
        }
        viewModel.getCheckSkuResult().setValue(null);
        activity.buildProductJson();
        activity.handleTask(publish);
        Screen.waitUntil(() -> viewModel.getCheckSkuResult().getValue() != null);
        JsonObject saved = product(server, "Cotton shirt");
        assertNotNull(saved);
        assertEquals("PENDING_FOR_APPROVAL", saved.get("reviewState").getAsString());
        assertEquals(1, saved.getAsJsonObject("variants").size());
    }

    @Test
    public void aCategoryFoundBySearchOpensTheSetForm() throws Exception {
        Seller.login();
        CatalogLandingActivity landing = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        Screen.waitUntil(() -> Screen.view(landing, "addProduct") != null);
        Screen.view(landing, "addProduct").performClick();
        Screen.waitUntil(() -> Screen.view(landing, "textCreateNewProduct") != null);
        Screen.view(landing, "textCreateNewProduct").performClick();
        Intent[] pick = new Intent[1];
        // Past the permission request the landing makes.
        Screen.waitUntil(() -> (pick[0] = shadowOf(landing).getNextStartedActivity()) != null && pick[0].getComponent() != null);
        assertEquals(SelectCategoryActivity.class.getName(), pick[0].getComponent().getClassName());

        SelectCategoryActivity activity = Robolectric.buildActivity(SelectCategoryActivity.class, pick[0]).setup().get();
        ((EditText) Screen.view(activity, "editTextSearch")).setText("kurti");
        // Women Kurtis and Kurti Sets, each with its path from Apparel.
        Screen.waitUntil(() -> activity.adapter != null && activity.adapter.getCount() == 2);
        int row = 0;
        while (!"Kurti Sets".equals(last(activity.adapter.getItem(row)).getTitle())) {
            row++;
        }
        activity.itemClickListener.onItemClick(null, null, row, row);
        Screen.waitUntil(() -> sheet(activity) != null && sheet(activity).getView() != null);
        sheet(activity).requireView().findViewById(R.id.setTxtAdd).performClick();
        assertEquals(AddSetActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    private static CategoryTree last(List<? extends CategoryTree> path) {
        return path.get(path.size() - 1);
    }

    private static Fragment sheet(SelectCategoryActivity activity) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof AddProductSetBottomSheet) {
                return f;
            }
        }
        return null;
    }

    /** The add-product form for a new men's shirt, its three steps loaded. */
    private static AddProductActivity openForShirts() throws Exception {
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), AddProductActivity.class)
                .putExtra("LAUNCH_TYPE", "LAUNCH_ADD_PRODUCT")
                .putExtra("ALLOW_DRAFT", true)
                .putExtra("LEAF_NODE_ID", "men-shirts");
        AddProductActivity activity = Robolectric.buildActivity(AddProductActivity.class, intent).setup().get();
        Screen.waitUntil(() -> activity.pagerAdapter.getItemCount() == 3);
        return activity;
    }

    private static JsonObject product(StubServer server, String name) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                if (p.getAsJsonObject().has("name") && name.equals(p.getAsJsonObject().get("name").getAsString())) {
                    return p.getAsJsonObject();
                }
            }
        }
        return null;
    }

    @Test
    public void aShirtLeftHalfwayIsSavedAsADraft() throws Exception {
        StubServer server = Seller.login();
        AddProductActivity activity = openForShirts();
        CatalogueViewModel viewModel = activity.getViewModel();
        // With nothing filled in there is nothing to keep: leaving only asks whether to quit.
        activity.onBackPressed();
        Screen.waitUntil(() -> dialogShows(activity.getString(R.string.title_sure_to_quit)));
        ShadowDialog.getLatestDialog().dismiss();

        for (Schema schema : viewModel.requiredSchemas) {
            schema.setValueString(schema.getKey().equals("name") ? "Khadi shirt draft" : "Khadi");
        }
        activity.onBackPressed();
        Screen.waitUntil(() -> dialogShows(activity.getString(R.string.save_to_draft)));
        button(activity.getString(R.string.save_to_draft)).performClick();
        Screen.waitUntil(() -> product(server, "Khadi shirt draft") != null);
        assertEquals("DRAFT", product(server, "Khadi shirt draft").get("state").getAsString());
        Screen.waitUntil(() -> dialogShows(activity.getString(R.string.draft_success)));
        ShadowDialog.getLatestDialog().dismiss();
    }

    private static View button(String text) {
        ArrayList<View> found = new ArrayList<>();
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private static boolean dialogShows(String text) {
        return button(text) != null;
    }
}
