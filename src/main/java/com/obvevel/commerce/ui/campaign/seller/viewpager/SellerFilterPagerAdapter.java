package com.obvevel.commerce.ui.campaign.seller.viewpager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.obvevel.commerce.ui.campaign.seller.filteroptionfragments.MultiOptionsSelectionFragment;
import com.obvevel.commerce.ui.campaign.seller.filteroptionfragments.SingleOptionSelectionFragment;
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFilterType;
import com.obvevel.commerce.ui.campaign.seller.model.OptionFilterType;

import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * One page per filter type of the advanced filter sheet: categories pick many, sort and status
 * pick one. The pages edit the filter types they are given, which the sheet then applies.
 */
public final class SellerFilterPagerAdapter extends FragmentStateAdapter {
    @NotNull
    private final List<AdvancedFilterType> filters;

    public SellerFilterPagerAdapter(@NotNull FragmentActivity activity, @NotNull List<AdvancedFilterType> filters) {
        super(activity);
        this.filters = filters;
    }

    @NotNull
    @Override
    public Fragment createFragment(int position) {
        AdvancedFilterType filter = filters.get(position);
        if (filter.optionFilterType == OptionFilterType.CATEGORIES) {
            return new MultiOptionsSelectionFragment().newInstance(filter);
        }
        return new SingleOptionSelectionFragment().newInstance(filter);
    }

    @Override
    public int getItemCount() {
        return filters.size();
    }
}
