package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.obvevel.commerce.R;
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.testing.Screen;

import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The best offers of the buyer's business category (Apparel), opened from the home's best offers widget. */
@RunWith(RobolectricTestRunner.class)
public class BestOfferTest {

    @Test
    public void listsTheOffersOfTheCategory() throws Exception {
        DashboardActivity home = Screen.logIn("+919800000001").get();
        // A finger swipes the home's feed up to the widget, below the fold, and taps its See more.
        ArrayList<View> title = new ArrayList<>();
        Screen.waitUntil(() -> {
            home.getWindow().getDecorView().findViewsWithText(title, "Best offers", View.FIND_VIEWS_WITH_TEXT);
            return !title.isEmpty() || swipeUp(home.getWindow().getDecorView());
        });
        View widget = title.get(0);
        while (widget.findViewById(R.id.seeAllText) == null) {
            widget = (View) widget.getParent();
        }
        shadowOf(home).clearNextStartedActivities();
        Screen.tap(Screen.scrollTo(widget.findViewById(R.id.seeAllText)));
        Intent next = shadowOf(home).getNextStartedActivity();
        while (next.getComponent() == null) { // the system's permission dialog, asked for meanwhile
            next = shadowOf(home).getNextStartedActivity();
        }
        assertEquals(BestOfferCampaignListActivity.class.getName(), next.getComponent().getClassName());
        BestOfferCampaignListActivity activity = Robolectric.buildActivity(BestOfferCampaignListActivity.class, next).setup().get();
        RecyclerView list = Screen.view(activity, "recyclerView");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getChildCount() == 1);
        assertTrue(Screen.texts(list.getChildAt(0)).contains("Flat 10% on shirts"));
    }

    /** Scrolls the lists on the screen a little further, as a finger's swipe up does; false, to keep waiting. */
    private static boolean swipeUp(View view) {
        if (view instanceof RecyclerView) {
            view.scrollBy(0, 300);
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            swipeUp(((android.view.ViewGroup) view).getChildAt(i));
        }
        return false;
    }
}
