package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.bestoffer.BestOfferCampaignListActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The best offers of a category, as the home widget opens them. */
@RunWith(RobolectricTestRunner.class)
public class BestOfferTest {

    @Test
    public void listsTheOffersOfTheCategory() throws Exception {
        Seller.signIn(Backend.server());
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), BestOfferCampaignListActivity.class)
                .putExtra("SELECTED_CATEGORY_ID", "sub-snacks");
        BestOfferCampaignListActivity activity = Robolectric.buildActivity(BestOfferCampaignListActivity.class, intent).setup().get();
        RecyclerView list = Screen.view(activity, "recyclerView");
        Screen.waitUntil(() -> list.getAdapter() != null);
        assertEquals(1, list.getAdapter().getItemCount());
    }
}
