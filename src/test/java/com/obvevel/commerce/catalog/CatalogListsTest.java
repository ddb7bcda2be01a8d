/*
 * Drives the catalogue landing screen under Robolectric after the seller login. It reads the two
 * count views once they appear, then taps the published card and waits for the published list
 * fragment to fill its list.
 */
package com.obvevel.commerce.catalog;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.ui.catalog.CatalogLandingActivity;
import com.obvevel.commerce.ui.catalog.fragments.productlist.PublishedProductListFragment;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The catalog overview: the landing screen shows the seller's counts from the server, and the
 * published card opens the list of published variants.
 */
@RunWith(RobolectricTestRunner.class)
public class CatalogListsTest {

    @Test
    public void countsShowAndThePublishedCardListsTheVariants() throws Exception {
        Seller.login();
        CatalogLandingActivity activity = Robolectric.buildActivity(CatalogLandingActivity.class).setup().get();

        TextView published = Screen.view(activity, "textFour");
        // The counts come from the server, so the text is read only once the view turns visible,
        // not straight after setup.
        Screen.waitUntil(() -> published.getVisibility() == View.VISIBLE);
        assertEquals("8 products", published.getText().toString());
        assertEquals("2 products", ((TextView) Screen.view(activity, "textOne")).getText().toString());

        Screen.view(activity, "publishedLayout").performClick();
        // Each clause guards the next: the fragment must be the published list and the adapter
        // must be set before its count is read. The list holds 12 rows against the count of 8
        // products because its rows are variants.
        Screen.waitUntil(() -> activity.currentFragment instanceof PublishedProductListFragment
                && ((RecyclerView) Screen.view(activity, "publishedList")).getAdapter() != null
                && ((RecyclerView) Screen.view(activity, "publishedList")).getAdapter().getItemCount() == 12);
    }
}
