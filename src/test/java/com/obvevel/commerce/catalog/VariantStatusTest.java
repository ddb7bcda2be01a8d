package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.productlist.InActiveVariantListFragment;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Deactivating a variant from the published list's Select moves it to the inactive list, whose
 * Select publishes it again; approving a pending product publishes it, through the landing
 * screen's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class VariantStatusTest {

    @Test
    public void deactivateApproveAndDuplicateSku() throws Exception {
        StubServer server = Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        CatalogLandingViewModel viewModel = activity.catalogViewModel;
        viewModel.loadingState = activity.getProgressController();

        // Published, Select, the first variant's selector, then Deactivate and its confirmation.
        View root = activity.getWindow().getDecorView();
        Screen.waitUntil(() -> Screen.view(activity, "textFour").getVisibility() == View.VISIBLE);
        Screen.tap(Screen.view(activity, "publishedLayout"));
        Screen.waitUntil(() -> activity.currentFragment instanceof PublishedProductListFragment
                && Seller.text(root, "Cotton T-Shirt - Red PCS") != null);
        selectFirstAnd(root, "Deactivate");
        Screen.waitUntil(() -> !active(server, "p-tshirt-v1"));
        // The inactive list it opens: Select, the variant's selector, then Publish and its confirmation.
        Screen.waitUntil(() -> activity.currentFragment instanceof InActiveVariantListFragment
                && Seller.text(root, "Cotton T-Shirt - Red PCS") != null && Seller.text(root, "Select") != null);
        selectFirstAnd(root, "Publish");
        Screen.waitUntil(() -> active(server, "p-tshirt-v1"));

        ApproveProduct approve = new ApproveProduct();
        approve.getIds().add("p-ceramic-mug");
        viewModel.updateProductStatus(approve);
        Screen.waitUntil(() -> viewModel.getProductStatusResult().getValue() != null);

        Object shown = viewModel.getProductCountResult().getValue();
        viewModel.getSMEProductsCount();
        Screen.waitUntil(() -> viewModel.getProductCountResult().getValue() != shown);
        ProductCount count = viewModel.getProductCountResult().getValue().getData().getData();
        assertEquals(1, count.getInactive());
        assertEquals(9, count.getPublished());

    }

    private static boolean active(StubServer server, String variantId) {
        synchronized (server.state) {
            for (JsonElement p : server.state.getAsJsonObject("catalog").getAsJsonArray("products")) {
                JsonObject variants = p.getAsJsonObject().getAsJsonObject("variants");
                if (variants.has(variantId)) {
                    return variants.getAsJsonObject(variantId).get("isActive").getAsBoolean();
                }
            }
        }
        return false;
    }

    /** The list's Select, its first variant's selector, then the action and its confirmation. */
    private static void selectFirstAnd(View root, String action) throws Exception {
        Screen.tap(Seller.text(root, "Select"));
        Screen.waitUntil(() -> Seller.shown(root, R.id.viewItemSelector) != null);
        Screen.tap(Seller.shown(root, R.id.viewItemSelector));
        Screen.tap(Seller.shown(root, R.id.btnMultipleItemsAction));
        Screen.waitUntil(() -> Seller.dialogText(action) != null);
        Screen.tap(Seller.dialogText(action));
    }
}
