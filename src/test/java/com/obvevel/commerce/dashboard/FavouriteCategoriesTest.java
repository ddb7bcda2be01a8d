package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.ui.favouritecategory.adapter.FavouriteCategorySelectionAdapter;
import com.obvevel.commerce.ui.favouritecategory.screen.FavouriteCategorySelectionActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Picking favourite categories: the ticked category is saved for the business category. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteCategoriesTest {

    @Test
    public void tickedCategoryIsSavedAsAFavourite() throws Exception {
        StubServer server = Screen.loggedIn("+919800000001");
        // The favourites are picked under a category whose children have children of their own:
        // the catalog's tree below its root.
        Pref.setCategorySelection("root", "All");
        FavouriteCategorySelectionActivity activity =
                Robolectric.buildActivity(FavouriteCategorySelectionActivity.class).setup().get();

        RecyclerView list = Screen.view(activity, "rcvCategorySelection");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 4000);
        FavouriteCategorySelectionAdapter.CategoryViewHolder row =
                (FavouriteCategorySelectionAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(0);
        row.itemView.findViewById(row.binding.grpCheck.getReferencedIds()[0]).performClick();
        Screen.view(activity, "btnDone").performClick();

        Screen.waitUntil(activity::isFinishing);
        JsonObject saved = server.section("dashboard").getAsJsonObject("favourites").getAsJsonObject("root");
        assertEquals("c-apparel", saved.getAsJsonArray("l2_categories").get(0).getAsJsonObject().get("categoryId").getAsString());
    }
}
