/*
 * Opens the live campaigns listing from the home screen's widget and exercises its sub-category
 * filter. Choosing a sub-category that matches no campaign shows the empty layout, and choosing it
 * again brings the full list back. The local tap helper climbs from a text view to the nearest
 * view that has a click listener, because the label itself may not handle the tap.
 */
package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.obvevel.commerce.R;
import com.obvevel.commerce.catalog.Seller;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** The home's Live campaigns "See more": choosing a sub-category keeps its campaigns, choosing it again brings all back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DynamicCampaignListingTest {

    /**
     * Starting with the view itself, climbs the parents until one has a click listener, then taps
     * that view.
     */
    static void tap(View view) throws Exception {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screen.tap(view);
    }

    @Test
    public void subCategoryNarrowsTheCampaigns() throws Exception {
        DashboardActivity home = Screen.logIn(Search.BUYER).get();
        // findViewsWithText adds to the list, so each poll checks whether any match has been
        // collected so far.
        ArrayList<View> title = new ArrayList<>();
        Screen.waitUntil(() -> {
            home.getWindow().getDecorView().findViewsWithText(title, "Live campaigns", View.FIND_VIEWS_WITH_TEXT);
            return !title.isEmpty();
        });
        View widget = title.get(0);
        // Climbs from the title to the first ancestor that contains seeAllText, so the tap hits
        // this widget's link.
        while (widget.findViewById(R.id.seeAllText) == null) {
            widget = (View) widget.getParent();
        }
        // Cleared so that the next started activity is the one this tap starts.
        shadowOf(home).clearNextStartedActivities();
        Screen.tap(widget.findViewById(R.id.seeAllText));
        DynamicCampaignListingActivity activity = Seller.next(home, DynamicCampaignListingActivity.class);
        Screen.waitUntil(() -> Search.shows(activity, "Men Shirts") && Search.shows(activity, "Monsoon Mela"));

        // The served campaigns are on snacks and beverages: Men Shirts keeps none of them.
        tap(Search.find(Screen.view(activity, "thumbnailView"), "Men Shirts"));
        // Once the filter leaves no campaigns, layouEmpty is shown and rvItems is hidden.
        Screen.waitUntil(() -> Screen.view(activity, "layouEmpty").isShown() && !Screen.view(activity, "rvItems").isShown());

        // Tapping the same sub-category a second time clears the choice.
        tap(Search.find(Screen.view(activity, "thumbnailView"), "Men Shirts"));
        Screen.waitUntil(() -> Screen.view(activity, "rvItems").isShown() && Search.shows(activity, "Festive Saver")
                && Search.shows(activity, "Monsoon Mela") && Search.shows(activity, "Wedding Season"));
        // The listing must still be open after the filter is cleared.
        assertFalse(activity.isFinishing());
    }
}
