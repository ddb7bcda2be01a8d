package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter;
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Favourite categories: the home's row shows its add control, which opens their screen for the
 * business category, and the ticked category is saved.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteCategoriesTest {

    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void tickedCategoryIsSavedFromTheHomesAddControl() throws Exception {
        DashboardActivity home = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();
        Screen.waitUntil(() -> {
            View add = Screen.view(home, "imgAddCategory");
            return add != null && add.isShown() && add.getWidth() > 0;
        });
        Screen.view(home, "imgAddCategory").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FavouriteCategorySelectionActivity.class.getName(), next.getComponent().getClassName());
        FavouriteCategorySelectionActivity activity =
                Robolectric.buildActivity(FavouriteCategorySelectionActivity.class, next).setup().get();

        // Apparel's sub-categories, leaves with no chips of their own.
        RecyclerView list = Screen.view(activity, "rcvCategorySelection");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 4
                && list.findViewHolderForAdapterPosition(0) != null);
        FavouriteCategorySelectionAdapter.CategoryViewHolder row =
                (FavouriteCategorySelectionAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(row.binding.grpCheck.getReferencedIds()[0]).performClick();
        Screen.waitUntil(() -> Screen.view(activity, "btnDone").isShown());
        Screen.view(activity, "btnDone").performClick();

        Screen.waitUntil(activity::isFinishing);
        JsonObject saved = server.section("dashboard").getAsJsonObject("favourites").getAsJsonObject("c-apparel");
        assertEquals("men-shirts", saved.getAsJsonArray("l2_categories").get(0).getAsJsonObject().get("categoryId").getAsString());
    }
}
