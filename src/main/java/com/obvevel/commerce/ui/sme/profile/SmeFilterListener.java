package com.obvevel.commerce.ui.sme.profile;

import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding;
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges the filter sheet to the profile screen: it updates the filter badge, re-runs the search
 * and logs filter removal.
 */
public final class SmeFilterListener implements DynamicFilterFragment.OnApplyFilterListener {

    public final SmeProfileActivity activity;

    /**
     * Captured at construction. Later typing in the search box is not reflected in tracking.
     */
    public final String query;

    public SmeFilterListener(SmeProfileActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onApplyFilter() {
        ActivitySmeProfileBinding binding;
        SmeProfileActivity smeProfileActivity = this.activity;
        binding = smeProfileActivity.binding;
        // The badge shows how many filters are applied, taken from the size of the applied-filter
        // collection.
        binding.filterSortBar.setFilterCount(smeProfileActivity.getFilterViewModel().filterState.getAppliedFilterCount().size());
        // Marked dirty before re-running the search, so applySearchFilter sees the changed
        // filters.
        this.activity.getFilterViewModel().isDirty = true;
        this.activity.applySearchFilter();
    }

    @Override
    public final void onFilterEvent(@NotNull String str) {
        SharedFilterViewModel sharedFilterViewModel = this.activity.getFilterViewModel();
        String str2 = this.activity.getFilterViewModel().searchQuery;
        List<GlobalFilter> value = this.activity.getFilterViewModel().filtersLiveData.getValue();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        int length = this.query.length();
        String str3 = this.query;
        // The source is reported as a keyboard search only when a query was typed.
        boolean z = true;
        String str4 = "keyboard search";
        // For example, "shoes" gives "keyboard search", while an empty query gives "".
        if (str3 != null && str3.length() != 0) {
            z = false;
        }
        if (z) {
            str4 = "";
        }
        String pincode = pref.getPincode();
        String city = pref.getCity();
        String str5 = this.activity.getPincode();
        String str6 = this.activity.getCityName();
        // Logged with the "tabular" layout label and the "Product" type. Session category, pincode
        // and city come from Pref; the activity's own pincode and city are sent as well.
        sharedFilterViewModel.trackFilterRemoved(str, str2, value, activityHolder, selectedCategoryNameForSession, categorySelectionForSession, this.query, length, str4, "tabular", pincode, city, str5, str6,
                this.activity.getFilterViewModel().pageIndex, "Product");
    }

    @Override
    public final void onFilterReset() {
        SmeProfileActivity smeProfileActivity = this.activity;
        SmeProfileActivity.Companion companion = SmeProfileActivity.Companion;
        Objects.requireNonNull(smeProfileActivity);
    }
}
