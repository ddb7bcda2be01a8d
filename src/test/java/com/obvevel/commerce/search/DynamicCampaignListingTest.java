package com.obvevel.commerce.search;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;

import com.obvevel.commerce.api.model.dynamiccampaign.DynamicCampaignData;
import com.obvevel.commerce.ui.dashboard.dynamiccampaign.DynamicCampaignListingActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

/** A home campaign widget's "see all": choosing a sub-category keeps its campaigns, choosing it again brings all back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class DynamicCampaignListingTest {

    static DynamicCampaignData campaign(String id, String name, String subCategoryId) {
        DynamicCampaignData data = new DynamicCampaignData();
        data.setId(id);
        data.setCampaignName(name);
        data.setCategoryId("c-apparel");
        data.setSubCategoryId(subCategoryId);
        return data;
    }

    static void tap(View view) throws Exception {
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screen.tap(view);
    }

    @Test
    public void subCategoryNarrowsTheCampaigns() throws Exception {
        StubServer server = Screen.loggedIn(Search.BUYER);
        ArrayList<DynamicCampaignData> campaigns = new ArrayList<>();
        campaigns.add(campaign("dc-shirts", "Shirt Fest", "men-shirts"));
        campaigns.add(campaign("dc-towels", "Towel Days", "towels"));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DynamicCampaignListingActivity.class);
        intent.putExtra("SELECTED_CATEGORY_ID", "c-apparel");
        intent.putParcelableArrayListExtra("DYNAMIC_CAMPAIGN_LIST", campaigns);
        DynamicCampaignListingActivity activity =
                Robolectric.buildActivity(DynamicCampaignListingActivity.class, intent).setup().get();
        Screen.waitUntil(() -> Search.shows(activity, "Men Shirts") && Search.shows(activity, "Towel Days"));

        tap(Search.find(Screen.view(activity, "thumbnailView"), "Men Shirts"));
        Screen.waitUntil(() -> !Search.shows(activity, "Towel Days"));
        assertTrue(Search.shows(activity, "Shirt Fest"));

        tap(Search.find(Screen.view(activity, "thumbnailView"), "Men Shirts"));
        Screen.waitUntil(() -> Search.shows(activity, "Towel Days") && Search.shows(activity, "Shirt Fest"));
        assertFalse(activity.isFinishing());
    }
}
