/*
 * Handles a sort choice on the product list. It appends the applied sort orders to the view
 * model's selectedCity string, reports the selection through trackSelectedFilters, and then
 * updates the sort badge and reloads the feed.
 */
package com.obvevel.commerce.ui.dashboard;

import com.obvevel.commerce.api.model.dynamicFilter.SortOrder;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SortOptionListener implements SortOptionsBottomFragment.OnSortBySelectListener {
    public final WidgetLevelAllProductListActivity activity;

    public SortOptionListener(WidgetLevelAllProductListActivity activity) {
        this.activity = activity;
    }

    @Override // com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment.OnSortBySelectListener
    public final void onSortBySelected(@NotNull String key) {
        Map<String, SortOrder> sortOrderMap = this.activity.getFilterViewModel().appliedFilter.getSortOrderMap();
        if (sortOrderMap != null) {
            // Each call appends every entry's sort order to the existing value, so the string
            // keeps growing across selections until the branch below clears it. Map iteration
            // order sets the order of the concatenation.
            for (Map.Entry<String, SortOrder> entry : sortOrderMap.entrySet()) {
                this.activity.getFilterViewModel().selectedCity += entry.getValue().getSortOrder();
            }
        }
        SharedFilterViewModel filterViewModel = this.activity.getFilterViewModel();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        String pincode = pref.getPincode();
        String city = pref.getCity();
        String savedPinCode = this.activity.savedPinCode;
        String savedCity = this.activity.savedCity;
        int pageIndex = this.activity.getFilterViewModel().pageIndex;
        String searchQuery = this.activity.getFilterViewModel().searchQuery;
        // The count and the accumulated selectedCity are read after the loop, so tracking sees the
        // value appended by this call.
        int size = this.activity.getFilterViewModel().appliedFilter.getSortOrderMap().size();
        String selectedCity = this.activity.getFilterViewModel().selectedCity;
        filterViewModel.trackSelectedFilters(key, activityHolder, selectedCategoryNameForSession, categorySelectionForSession, "", 0, "", "grid", pincode, city, savedPinCode, savedCity, pageIndex, searchQuery, size, selectedCity);
        // Clearing happens after tracking, so this event is still reported with the accumulated
        // string.
        if (ch.qos.logback.core.net.ssl.f.g("c_sort_reset", key)) {
            this.activity.getFilterViewModel().selectedCity = "";
        }
        // Badge update and reload run whatever the key.
        this.activity.binding.filterSortBar.setSortingCount(this.activity.getFilterViewModel().appliedFilter.getSortOrderMap().size());
        this.activity.collectHomeFeed();
    }
}
