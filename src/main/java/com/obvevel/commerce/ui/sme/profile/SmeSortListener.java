/*
 * Handles a sort choice from the sort options sheet for SmeProfileActivity. It appends every value
 * in the sort order map onto the view model's selectedCity, reports the selection with query,
 * session, location, page, search query, sort count and that string, then clears selectedCity when
 * the key is "c_sort_reset". Finally it updates the sort count on the filter bar and reruns the
 * search. Tracking reads selectedCity after the appending and before any reset.
 */
package com.obvevel.commerce.ui.sme.profile;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class SmeSortListener implements SortOptionsBottomFragment.OnSortBySelectListener {

    public final SmeProfileActivity activity;

    public final String query;

    public SmeSortListener(SmeProfileActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onSortBySelected(@NotNull String key) {
        // May be null, in which case nothing is appended.
        Map sortOrderMap = this.activity.getFilterViewModel().filterState.getSortOrderMap();
        int emptyQuery = 1;
        if (sortOrderMap != null) {
            Iterator it = sortOrderMap.entrySet().iterator();
            while (it.hasNext()) {
                SharedFilterViewModel filterViewModel = this.activity.getFilterViewModel();
                // Values are appended to the existing string, so they pile up across calls until a
                // reset; for example "" with values "price" then "asc" becomes "priceasc", in the
                // map's iteration order.
                filterViewModel.selectedCity = filterViewModel.selectedCity + ((Map.Entry) it.next()).getValue();
            }
        }
        SharedFilterViewModel trackingViewModel = this.activity.getFilterViewModel();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        // The query's character count is reported as its own parameter.
        int length = this.query.length();
        boolean notReset = false;
        // The source is reported as a keyboard search only when a query was typed.
        String source = "";
        // emptyQuery ends as 0 only for a non-empty query. For example, "shoes" gives "keyboard search"
        // and "" gives "".
        if (this.query != null && this.query.length() != 0) {
            emptyQuery = 0;
        }
        if (emptyQuery == 0) {
            source = "keyboard search";
        }
        String pincode = pref.getPincode();
        String city = pref.getCity();
        String activityPincode = this.activity.getPincode();
        String activityCity = this.activity.getCityName();
        int pageIndex = this.activity.getFilterViewModel().pageIndex;
        String searchQuery = this.activity.getFilterViewModel().searchQuery;
        // The sort count reported is the size of the sort order map.
        int sortCount = this.activity.getFilterViewModel().filterState.getSortOrderMap().size();
        String selectedCity = this.activity.getFilterViewModel().selectedCity;
        // Layout is reported as "grid", and selectedCity carries the string built above.
        trackingViewModel.trackSelectedFilters(key, activityHolder, selectedCategoryNameForSession, categorySelectionForSession, this.query, length, source, "grid", pincode, city, activityPincode, activityCity,  pageIndex, searchQuery,  sortCount,  selectedCity);
        // notReset stays false only when f.g returns true for "c_sort_reset" and the chosen key.
        if (!f.g("c_sort_reset", key)) {
            notReset = true;
        }
        if (!notReset) {
            // Cleared after tracking, so the reset event still carries the appended string.
            this.activity.getFilterViewModel().selectedCity = "";
        }
        // The bar's sort count is updated before the search is rerun.
        this.activity.binding.filterSortBar.setSortingCount(this.activity.getFilterViewModel().filterState.getSortOrderMap().size());
        this.activity.applySearchFilter();
    }
}
