package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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
import org.robolectric.shadows.ShadowActivity;

/**
 * Favourite categories: the home's row shows its add control, which opens their screen for the
 * business category; the ticked categories are saved and the home's row shows each of them.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouriteCategoriesTest {

    @Test
    public void tickedCategoriesAreSavedFromTheHomesAddControlAndShown() throws Exception {
        DashboardActivity home = Screen.logIn("+919800000001").get();
        StubServer server = Backend.server();
        // The favourites row lies below the home's first screen: a finger swipes the feed up to it.
        Screen.waitUntil(() -> {
            View add = Screen.view(home, "imgAddCategory");
            RecyclerView feed = Screen.view(home, "recyclerViewHome");
            if (add == null && feed != null) {
                feed.scrollBy(0, 300);
            }
            return add != null && add.isShown() && add.getWidth() > 0;
        });
        Screen.tap(Screen.scrollTo(Screen.view(home, "imgAddCategory")));
        ShadowActivity.IntentForResult next = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(FavouriteCategorySelectionActivity.class.getName(), next.intent.getComponent().getClassName());
        FavouriteCategorySelectionActivity activity =
                Robolectric.buildActivity(FavouriteCategorySelectionActivity.class, next.intent).setup().get();

        // Apparel's sub-categories, leaves with no chips of their own: the first and the third.
        RecyclerView list = Screen.view(activity, "rcvCategorySelection");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 6
                && list.findViewHolderForAdapterPosition(2) != null);
        for (int position : new int[] {0, 2}) {
            FavouriteCategorySelectionAdapter.CategoryViewHolder row =
                    (FavouriteCategorySelectionAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position);
            Screen.tap(row.itemView.findViewById(row.binding.grpCheck.getReferencedIds()[0]));
        }
        Screen.waitUntil(() -> Screen.view(activity, "btnDone").isShown());
        Screen.tap(Screen.view(activity, "btnDone"));
        Screen.waitUntil(activity::isFinishing);

        // Back on the home, both favourites stand side by side in its row.
        shadowOf(home).receiveResult(next.intent, shadowOf(activity).getResultCode(), shadowOf(activity).getResultIntent());
        RecyclerView feed = Screen.view(home, "recyclerViewHome");
        Screen.waitUntil(() -> {
            if (onScreen(home, "Men Shirts") && onScreen(home, "Towels")) {
                return true;
            }
            // A finger swipes the refreshed feed, down to its end and back from its top, to the row.
            feed.scrollBy(0, feed.canScrollVertically(1) ? 300 : -10000);
            return false;
        });
        JsonObject saved = server.section("dashboard").getAsJsonObject("favourites").getAsJsonObject("org-1001").getAsJsonObject("c-apparel");
        assertEquals("men-shirts", saved.getAsJsonArray("l2_categories").get(0).getAsJsonObject().get("categoryId").getAsString());
    }

    private static boolean onScreen(DashboardActivity home, String label) {
        View found = find(home.getWindow().getDecorView(), label);
        return found != null && found.getGlobalVisibleRect(new Rect());
    }

    private static View find(View view, String label) {
        if (view instanceof TextView && view.isShown() && label.contentEquals(((TextView) view).getText())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}