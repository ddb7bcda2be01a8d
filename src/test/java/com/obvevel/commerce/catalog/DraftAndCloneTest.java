package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.catalog.AddProductActivity;
import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogLandingViewModel;
import com.obvevel.commerce.ui.catalogRevamped.set.AddSetActivityRevamped;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Cloning one of the seller's products makes a new draft that the drafts card counts, and the
 * drafts list opens a draft in its form (a set's in the set form) to be resumed.
 */
@RunWith(RobolectricTestRunner.class)
public class DraftAndCloneTest {

    @Test
    public void aCloneBecomesADraftThatOpensInTheForm() throws Exception {
        Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        CatalogLandingViewModel viewModel = activity.catalogViewModel;
        viewModel.loadingState = activity.getProgressController();

        viewModel.cloneProduct("p-linen-shirt");
        Screen.waitUntil(() -> viewModel.getStringResult().getValue() != null);
        String cloneId = viewModel.getStringResult().getValue().getData().getData();
        assertTrue(cloneId.startsWith("p-"));

        Object shown = viewModel.getProductCountResult().getValue();
        viewModel.getSMEProductsCount();
        Screen.waitUntil(() -> viewModel.getProductCountResult().getValue() != shown);
        assertEquals(3, viewModel.getProductCountResult().getValue().getData().getData().getDrafted());

        Screen.view(activity, "draftView").performClick();
        // Each draft is one row: the seeded drafts and the clone (with its two variants).
        Screen.waitUntil(() -> Screen.view(activity, "publishedList") != null
                && ((RecyclerView) Screen.view(activity, "publishedList")).getAdapter().getItemCount() == 3
                && ((RecyclerView) Screen.view(activity, "publishedList")).getChildCount() > 1);
        RecyclerView list = Screen.view(activity, "publishedList");
        // The Mirror Work Kurti Set (Ethnic Apparel) opens in the revamped set form.
        Screen.tap(list.getChildAt(0).findViewById(com.obvevel.commerce.R.id.btnEditAndPublish));
        Intent set = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddSetActivityRevamped.class.getName(), set.getComponent().getClassName());
        assertEquals("p-mirror-set", set.getStringExtra("PRODUCT_ID"));
        // The Steel Bottle opens in the add-product form.
        Screen.tap(list.getChildAt(1).findViewById(com.obvevel.commerce.R.id.btnEditAndPublish));
        Intent form = shadowOf(activity).getNextStartedActivity();
        assertEquals(AddProductActivity.class.getName(), form.getComponent().getClassName());
        assertEquals("LAUNCH_EDIT_PRODUCT", form.getStringExtra("LAUNCH_TYPE"));
        assertTrue(form.getBooleanExtra("ALLOW_DRAFT", false));
    }
}
