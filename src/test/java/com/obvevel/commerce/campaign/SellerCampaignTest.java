package com.obvevel.commerce.campaign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.R;
import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignViewPagerContainerFragment;
import com.obvevel.commerce.ui.campaign.seller.viewmodel.SellerCampaignsViewModel;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The seller's campaigns by tab, and joining an upcoming one, which moves it to the seller's own. */
@RunWith(RobolectricTestRunner.class)
public class SellerCampaignTest {

    @Test
    public void tabsCountTheCampaignsAndJoiningMovesOneToMine() throws Exception {
        Seller.signIn(Backend.server());
        SellerCampaignActivity activity = Robolectric.buildActivity(SellerCampaignActivity.class).setup().get();
        TabLayout tabs = Screen.view(activity, "tabLayout");
        Screen.waitUntil(() -> tabs.getTabCount() == 3 && "1".equals(count(tabs, 1)));
        String mine = count(tabs, 0);

        CampaignViewPagerContainerFragment pager = (CampaignViewPagerContainerFragment) activity.getSupportFragmentManager()
                .findFragmentById(R.id.navCommissionHostFragment).getChildFragmentManager().getPrimaryNavigationFragment();
        SellerCampaignsViewModel viewModel = pager.viewModelSeller;
        viewModel.joinCampaign(new JoinCampaignRequest("cmp-summer", "org-1091"));
        Screen.waitUntil(() -> viewModel.getActionResult().getValue() != null);
        assertTrue(viewModel.getActionResult().getValue().isSuccess());

        viewModel.fetchCampaignCount("ecb85a9d-f017-476c-86c4-0ea2fdc3d99d");
        Screen.waitUntil(() -> "0".equals(count(tabs, 1)));
        assertEquals(String.valueOf(Integer.parseInt(mine) + 1), count(tabs, 0));
        RecyclerView list = Screen.view(activity, "myCampaignAdaptor");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The tab's page has room for its rows.
        Screen.waitUntil(() -> list.getChildCount() > 0);
    }

    private static String count(TabLayout tabs, int position) {
        TabLayout.Tab tab = tabs.getTabAt(position);
        if (tab == null || tab.getCustomView() == null) {
            return null;
        }
        return ((android.widget.TextView) tab.getCustomView().findViewById(
                tabs.getResources().getIdentifier("txttabcount", "id", "com.obvevel.commerce"))).getText().toString();
    }
}
