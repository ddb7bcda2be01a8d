/*
 * Checks the seller's campaign tabs and joining a campaign. It opens the campaign screen, reads
 * each tab's count from its custom view, and joins the upcoming Summer Cool Deals from its
 * details. It then expects the upcoming count to drop from 1 to 0 and the count of the seller's
 * own campaigns to grow by one. The join is confirmed through StubServer's call log: a
 * getAssociatedProducts call must follow the join POST. count returns null until the tab layout
 * and its custom views exist, so the waits keep polling.
 */
package com.obvevel.commerce.campaign;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.campaign.seller.SellerCampaignActivity;
import com.obvevel.commerce.ui.campaign.seller.fragments.CampaignDetailsFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The seller's campaigns by tab, and joining an upcoming one, which moves it to the seller's own. */
@RunWith(RobolectricTestRunner.class)
public class SellerCampaignTest {

    @Test
    public void tabsCountTheCampaignsAndJoiningMovesOneToMine() throws Exception {
        SellerCampaignActivity activity = Seller.open("sellerCampaignMenu", SellerCampaignActivity.class);
        // The own-campaigns count is read only after the upcoming tab shows 1, so both counts come
        // from a loaded screen.
        Screen.waitUntil(() -> tabs(activity).getTabCount() == 3 && "1".equals(count(activity, 1)));
        String mine = count(activity, 0);

        // The upcoming campaign's row opens its details, whose Join joins it.
        Screen.tap(tabs(activity).getTabAt(1).view);
        Screen.tap(Seller.shown(activity.getWindow().getDecorView(), "Summer Cool Deals"));
        Screen.waitUntil(() -> Seller.fragment(activity, CampaignDetailsFragment.class) != null);
        Screen.tap(Screen.scrollTo(Screen.view(activity, "btnJoinCampaign")));
        // Once joined, the details load the campaign's products.
        Screen.waitUntil(() -> {
            List<String> calls = Backend.server().calls();
            // indexOf finds the first join call. Only calls from that point on are searched, so a
            // products fetch made before the join does not satisfy the wait.
            int joined = calls.indexOf("POST /pauth/campaign-aggregator/api/v1/campaign/join");
            return joined >= 0 && calls.subList(joined, calls.size()).toString().contains("getAssociatedProducts");
        });

        // Back on the tabs, the counts are fetched again.
        activity.getOnBackPressedDispatcher().onBackPressed();
        // The expected count is derived from the first reading as a string; for example, a first
        // "2" must become "3".
        Screen.waitUntil(() -> tabs(activity) != null && "0".equals(count(activity, 1))
                && String.valueOf(Integer.parseInt(mine) + 1).equals(count(activity, 0)));
        Screen.tap(tabs(activity).getTabAt(0).view);
        RecyclerView list = Screen.view(activity, "myCampaignAdaptor");
        Screen.waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // The tab's page has room for its rows.
        Screen.waitUntil(() -> list.getChildCount() > 0);
    }

    private static TabLayout tabs(SellerCampaignActivity activity) {
        return Screen.view(activity, "tabLayout");
    }

    private static String count(SellerCampaignActivity activity, int position) {
        TabLayout tabs = tabs(activity);
        TabLayout.Tab tab = tabs == null ? null : tabs.getTabAt(position);
        if (tab == null || tab.getCustomView() == null) {
            return null;
        }
        // The count view's id is looked up by name at run time in the app's package, and its text
        // is returned as shown on the tab.
        return ((android.widget.TextView) tab.getCustomView().findViewById(
                tabs.getResources().getIdentifier("txttabcount", "id", "com.obvevel.commerce"))).getText().toString();
    }
}
