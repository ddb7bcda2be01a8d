/*
 * Logs a c_sort page view carrying the current search query and page index, then opens the sort
 * sheet on the widget level product list with SortOptionListener attached to receive the chosen
 * sort.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment
import com.obvevel.commerce.utils.analytics.MoEngageTracker
import com.obvevel.commerce.utils.analytics.ActivityHolder

class WidgetLevelSortOptionsAction(
    val activity: WidgetLevelAllProductListActivity
) : Function0<kotlin.Unit> {

    override fun invoke() {
        // The view mode argument is null here, where the filter action sends grid or tabular.
        MoEngageTracker.trackPageView(
            "c_sort", "Product", ActivityHolder(activity),
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(), activity.filterViewModel.searchQuery, 0, "", null,
            Pref.getPincode(), Pref.getCity(), activity.savedPinCode, activity.savedCity,
            null, activity.filterViewModel.pageIndex, null
        )

        val bottomFragment = SortOptionsBottomFragment(
            activity.filterViewModel
        )
        bottomFragment.show(
            activity.supportFragmentManager,
            ""
        )
        // The listener is set after show(), which only commits the fragment transaction, so it is
        // in place before any selection can be made.
        bottomFragment.sortBySelectListener =
            SortOptionListener(activity)
    }
}
