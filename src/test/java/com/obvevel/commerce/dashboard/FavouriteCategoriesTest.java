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
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Favourite categories: the home's row opens their screen, and the ticked category is saved for the business category. */
@RunWith(RobolectricTestRunner.class)
public class FavouriteCategoriesTest {

    /** The home's favourites row shows its add control, which opens the favourites screen. */
    @Test
    @Config(qualifiers = "w360dp-h800dp")
    public void homesAddControlOpensTheFavourites() throws Exception {
        DashboardActivity home = Screen.logIn("+919800000001").get();
        Screen.waitUntil(() -> {
            View add = Screen.view(home, "imgAddCategory");
            return add != null && add.isShown() && add.getWidth() > 0;
        });
        Screen.view(home, "imgAddCategory").performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(FavouriteCategorySelectionActivity.class.getName(), next.getComponent().getClassName());
    }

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
