/*
 * Opens the catalogue landing screen, taps the add-product card and waits for the recently
 * published list to fill. It then submits a search for "linen" from the keyboard and waits for the
 * own-catalogue search list to hold one row. The two helpers find a fragment's list by its id name
 * and check that the list holds an exact count with rows laid out.
 */
package com.obvevel.commerce.catalog;

import static com.obvevel.commerce.testing.Screen.waitUntil;

import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.MyCatalogueFragment;
import com.obvevel.commerce.ui.catalog.fragments.SearchOwnCatalogFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My catalogue: the add-product card lists the seller's published products, and searching the
 * catalogue shows only the matching ones.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCatalogueTest {

    /**
     * Returns the view with that id name inside the first fragment of the given type that has a
     * view, resolving the name in the app package at run time. It returns null while no such
     * fragment has a view, so it can be polled inside a wait.
     */
    private static RecyclerView list(CatalogLandingActivity activity, Class<? extends Fragment> type, String idName) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.getView() != null) {
                return f.getView().findViewById(activity.getResources().getIdentifier(idName, "id", "com.obvevel.commerce"));
            }
        }
        return null;
    }

    private static boolean shows(RecyclerView list, int count) {
        // A laid-out child is required as well as the adapter count, so the rows must be drawn and
        // not only loaded.
        return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
    }

    @Test
    public void myProductsAreListedAndSearched() throws Exception {
        Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();
        waitUntil(() -> Screen.view(activity, "addProduct") != null);
        Screen.view(activity, "addProduct").performClick();
        // The seller's published products: its catalogue's and those it lists for sale in search.
        waitUntil(() -> {
            RecyclerView published = list(activity, MyCatalogueFragment.class, "recyclerViewRecentlyPublished");
            return published != null && published.getAdapter() != null && published.getAdapter().getItemCount() >= 2
                    && published.getChildCount() > 0;
        });

        EditText search = Screen.view(activity, "editTextSearch");
        search.setText("linen");
        // Sends the keyboard's search action to the box, as pressing search would; setText on its
        // own only fills the box.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        waitUntil(() -> shows(list(activity, SearchOwnCatalogFragment.class, "recyclerViewAllProducts"), 1));
    }
}
