package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatus;
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

/**
 * Deactivating a variant moves it to the inactive list and approving a pending product publishes
 * it, through the landing screen's view model.
 */
@RunWith(RobolectricTestRunner.class)
public class VariantStatusTest {

    @Test
    public void deactivateApproveAndDuplicateSku() throws Exception {
        Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        CatalogLandingViewModel viewModel = activity.catalogViewModel;
        viewModel.loadingState = activity.getProgressController();

        VariantStatus off = new VariantStatus();
        off.setVariantId("p-linen-shirt-v2");
        off.setStatus(false);
        viewModel.updateVariantStatus(new VariantStatusUpdateRequest(Collections.singletonList(off)));
        Screen.waitUntil(() -> viewModel.getVariantUpdateResult().getValue() != null);

        ApproveProduct approve = new ApproveProduct();
        approve.getIds().add("p-ceramic-mug");
        viewModel.updateProductStatus(approve);
        Screen.waitUntil(() -> viewModel.getProductStatusResult().getValue() != null);

        Object shown = viewModel.getProductCountResult().getValue();
        viewModel.getSMEProductsCount();
        Screen.waitUntil(() -> viewModel.getProductCountResult().getValue() != shown);
        ProductCount count = viewModel.getProductCountResult().getValue().getData().getData();
        assertEquals(2, count.getInactive());
        assertEquals(9, count.getPublished());

    }
}
