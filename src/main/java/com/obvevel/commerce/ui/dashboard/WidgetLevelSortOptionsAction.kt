package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder

class WidgetLevelSortOptionsAction(
    val activity: WidgetLevelAllProductListActivity
) : Function0<kotlin.Unit> {

    /**
     * Tracks the sort event first, then opens the sort sheet. The empty strings and 0 fill the
     * sub-category fields this screen does not have.
     */
    override fun invoke() {
        SharedFilterViewModel.trackSortEvent(
            activity.filterViewModel, ActivityHolder(
                activity
            ),
            Pref.categoryNameForSession,
            Pref.categorySelectionIdForSession, "", 0, "",
            Pref.getPincode(), Pref.getCity(), activity.savedPinCode, activity.savedCity,
            activity.filterViewModel.pageIndex, activity.filterViewModel.searchQuery
        )

        val bottomFragment = SortOptionsBottomFragment(
            activity.filterViewModel
        )
        bottomFragment.show(
            activity.supportFragmentManager,
            ""
        )
        // Assigned after show(), which only schedules the fragment transaction, so the listener is
        // set before the sheet can report a choice.
        bottomFragment.sortBySelectListener =
            SortOptionListener(activity)
    }
}
