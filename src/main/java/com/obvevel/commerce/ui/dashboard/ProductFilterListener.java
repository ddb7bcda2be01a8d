/*
 * Connects the dynamic filter sheet to the product list activity. Applying filters refreshes the
 * filter badge and reloads the feed, a filter event is passed to trackFilterEvent with the list's
 * current context, and a reset does nothing.
 */
package com.obvevel.commerce.ui.dashboard;

import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class ProductFilterListener implements DynamicFilterFragment.OnApplyFilterListener {
    public final WidgetLevelAllProductListActivity activity;

    public ProductFilterListener(WidgetLevelAllProductListActivity activity) {
        this.activity = activity;
    }

    @Override // com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment.OnApplyFilterListener
    public final void onApplyFilter() {
        WidgetLevelAllProductListActivity widgetLevelAllProductListActivity = this.activity;
        // The badge shows how many entries getAppliedFilterCount returns; for example, three
        // applied filters display 3.
        widgetLevelAllProductListActivity.binding.filterSortBar.setFilterCount(
                widgetLevelAllProductListActivity.getFilterViewModel().appliedFilter.getAppliedFilterCount().size());
        // Marked dirty before collectHomeFeed runs, so the view model already carries the flag
        // when the feed is reloaded.
        this.activity.getFilterViewModel().isDirty = true;
        this.activity.collectHomeFeed();
    }

    @Override // com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment.OnApplyFilterListener
    public final void onFilterEvent(@NotNull String str) {
        SharedFilterViewModel filterViewModel = this.activity.getFilterViewModel();
        String searchQuery = this.activity.getFilterViewModel().searchQuery;
        List<GlobalFilter> globalFilters = this.activity.getFilterViewModel().filtersLiveData.getValue();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        // The view type follows the activity's isGridView flag, unlike the sort listener, which
        // always reports grid.
        String viewType = this.activity.isGridView ? "grid" : "tabular";
        String pincode = pref.getPincode();
        String city = pref.getCity();
        WidgetLevelAllProductListActivity widgetLevelAllProductListActivity = this.activity;
        // The current Pref pincode and city are sent alongside the activity's saved copies.
        String savedPinCode = widgetLevelAllProductListActivity.savedPinCode;
        String savedCity = widgetLevelAllProductListActivity.savedCity;
        int pageIndex = widgetLevelAllProductListActivity.getFilterViewModel().pageIndex;
        // The empty strings, the 0 and "Product" are fixed arguments. globalFilters is the
        // LiveData's current value and is null if none has been set yet.
        filterViewModel.trackFilterEvent(str, searchQuery, globalFilters, activityHolder, selectedCategoryNameForSession, categorySelectionForSession, "", 0, "", viewType, pincode, city, savedPinCode, savedCity, pageIndex, "Product");
    }

    @Override // com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment.OnApplyFilterListener
    public final void onFilterReset() {
    }
}
