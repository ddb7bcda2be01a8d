package com.obvevel.commerce.ui.sme.profile;

import ch.qos.logback.core.net.ssl.f;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.databinding.ActivitySmeProfileBinding;
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment;
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel;
import com.obvevel.commerce.utils.analytics.ActivityHolder;

import java.util.Iterator;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * Bridges the sort sheet to the profile screen: it logs the selection, updates the sort badge and
 * re-runs the search.
 */
public final class SmeSortListener implements SortOptionsBottomFragment.OnSortBySelectListener {

    public final SmeProfileActivity activity;

    public final String query;

    public SmeSortListener(SmeProfileActivity activity, String query) {
        this.activity = activity;
        this.query = query;
    }

    @Override
    public final void onSortBySelected(@NotNull String str) {
        Map sortOrderMap = this.activity.getFilterViewModel().filterState.getSortOrderMap();
        int size = 1;
        int i2 = 0;
        if (sortOrderMap != null) {
            // Each sort value is appended to selectedCity, which is sent as the last tracking
            // argument.
            Iterator it = sortOrderMap.entrySet().iterator();
            while (it.hasNext()) {
                SharedFilterViewModel filterViewModel = this.activity.getFilterViewModel();
                filterViewModel.selectedCity = filterViewModel.selectedCity + ((Map.Entry) it.next()).getValue();
            }
        }
        SharedFilterViewModel filterViewModel2 = this.activity.getFilterViewModel();
        ActivityHolder activityHolder = new ActivityHolder(this.activity);
        Pref pref = Pref.INSTANCE;
        String selectedCategoryNameForSession = pref.getSelectedCategoryNameForSession();
        String categorySelectionForSession = pref.getCategorySelectionForSession();
        int length = this.query.length();
        String str3 = this.query;
        boolean z = false;
        // The source is reported as a keyboard search only when a query was typed.
        String str4 = "";
        // size ends as 0 only for a non-empty query. For example, "shoes" gives "keyboard search"
        // and "" gives "".
        if (str3 != null && str3.length() != 0) {
            size = i2;
        }
        if (size == 0) {
            str4 = "keyboard search";
        }
        String str5 = str4;
        String pincode = pref.getPincode();
        String city = pref.getCity();
        String str6 = this.activity.getPincode();
        String str7 = this.activity.getCityName();
        int i3 = this.activity.getFilterViewModel().pageIndex;
        String str8 = this.activity.getFilterViewModel().searchQuery;
        int size2 = this.activity.getFilterViewModel().filterState.getSortOrderMap().size();
        String str9 = this.activity.getFilterViewModel().selectedCity;
        String str10 = str8;
        String str11 = selectedCategoryNameForSession;
        String str12 = "grid";
        String str13 = pincode;
        String str14 = categorySelectionForSession;
        String str15 = str10;
        // Logged with the "grid" layout label, before a reset clears selectedCity, so a reset
        // event still carries the accumulated value.
        filterViewModel2.trackSelectedFilters(str, activityHolder, str11, str14, this.query, length, str5, str12, str13, city, str6, str7,  i3, str15,  size2,  str9);
        SmeProfileActivity smeProfileActivity = this.activity;
        if (!f.g("c_sort_reset", str)) {
            z = true;
        }
        // Only "c_sort_reset" clears selectedCity; every other option keeps it.
        if (!z) {
            smeProfileActivity.getFilterViewModel().selectedCity = "";
        }
        ActivitySmeProfileBinding binding = this.activity.binding;
        // Read after the selection is applied, so the badge matches the current sort map.
        binding.filterSortBar.setSortingCount(this.activity.getFilterViewModel().filterState.getSortOrderMap().size());
        this.activity.applySearchFilter();
    }
}
