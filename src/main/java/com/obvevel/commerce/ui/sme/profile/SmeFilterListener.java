/*
 * Connects the dynamic filter fragment's callbacks to SmeProfileActivity. Applying filters sets
 * the filter bar's count from the shared filter view model's state, marks the model dirty and
 * reruns the activity's search. Removing a filter collects the model's search query, filters and
 * page index, session category and location preferences, and the activity's pincode and city, and
 * hands them to the model's removal tracking. A reset only checks that the activity reference is
 * non-null.
 */
package com.obvevel.commerce.ui.sme.profile;

import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public final class SmeFilterListener implements DynamicFilterFragment.OnApplyFilterListener {

    /**
     * Activity whose filter view model, binding and search this listener drives; fixed at
     * construction.
     */
    public final SmeProfileActivity activity;

    /**
     * Query text captured when the listener is built; it and its length are reported with removal
     * events.
     */
    public final String query;

    public SmeFilterListener(SmeProfileActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onApplyFilter() {
        // The bar count is the size of the applied-filter collection from the view model's filter
        // state.
        this.activity.binding.filterSortBar.setFilterCount(this.activity.getFilterViewModel().filterState.getAppliedFilterCount().size());
        // Marked dirty before the search is rerun on the next line.
        this.activity.getFilterViewModel().isDirty = true;
        this.activity.applySearchFilter();
    }

    @Override
    public final void onFilterEvent(@NotNull String event) {
        SharedFilterViewModel sharedFilterViewModel = this.activity.getFilterViewModel();
        String searchQuery = this.activity.getFilterViewModel().searchQuery;
        List<GlobalFilter> filters = this.activity.getFilterViewModel().filtersLiveData.getValue();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        // The query's character count is sent as its own tracking parameter.
        int length = this.query.length();
        // The source is reported as a keyboard search only when a query was typed.
        boolean emptyQuery = true;
        String source = "keyboard search";
        if (this.query != null && this.query.length() != 0) {
            emptyQuery = false;
        }
        if (emptyQuery) {
            source = "";
        }
        // Both the stored preference location and the activity's own pincode and city are
        // reported.
        String pincode = pref.getPincode();
        String city = pref.getCity();
        String activityPincode = this.activity.getPincode();
        String activityCity = this.activity.getCityName();
        // Layout is reported as "tabular" and the final label as "Product", alongside the model's
        // current page index.
        sharedFilterViewModel.trackFilterRemoved(event, searchQuery, filters, activityHolder, selectedCategoryNameForSession, categorySelectionForSession, this.query, length, source, "tabular", pincode, city, activityPincode, activityCity,
                this.activity.getFilterViewModel().pageIndex, "Product");
    }

    @Override
    public final void onFilterReset() {
        // Has no effect beyond throwing NullPointerException when the activity is null.
        Objects.requireNonNull(this.activity);
    }
}
