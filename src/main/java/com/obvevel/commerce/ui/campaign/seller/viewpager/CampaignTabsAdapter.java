/*
 * Supplies the seller campaign pager with one fragment per tab, taking both the tab count and the
 * titles from SchemaConstants.campaignList, so the two cannot disagree.
 */
package com.obvevel.commerce.ui.campaign.seller.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants;
import com.obvevel.commerce.ui.campaign.seller.fragments.ExpiredCampaignsFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.MyCampaignsFragment;
import com.obvevel.commerce.ui.campaign.seller.fragments.UpcomingCampaignsFragment;

import org.jetbrains.annotations.NotNull;

/**
 * The three campaign tabs, in the order of SchemaConstants.campaignList: mine, upcoming, expired.
 * Only the shown tab is resumed, and each tab loads its list when it resumes.
 */
public final class CampaignTabsAdapter extends FragmentStatePagerAdapter {

    public CampaignTabsAdapter(@NotNull FragmentManager fragmentManager) {
        // FragmentStatePagerAdapter saves and drops pages that leave the pager's window, so a tab
        // may be rebuilt through getItem.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
    }

    @Override
    public int getCount() {
        return SchemaConstants.Companion.getCampaignList().length;
    }

    @NotNull
    @Override
    public Fragment getItem(int position) {
        // Any position other than 0 or 1 gives an expired tab; with a four-entry campaignList,
        // positions 2 and 3 would both show ExpiredCampaignsFragment.
        switch (position) {
            case 0:
                return new MyCampaignsFragment();
            case 1:
                return new UpcomingCampaignsFragment();
            default:
                return new ExpiredCampaignsFragment();
        }
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A position at or past the array length throws ArrayIndexOutOfBoundsException.
        return SchemaConstants.Companion.getCampaignList()[position];
    }
}
