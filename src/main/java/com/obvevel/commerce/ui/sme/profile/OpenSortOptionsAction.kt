/*
 * Logs a sort analytics event and then shows a sort options bottom sheet bound to the shared
 * filter view model. The chosen sort is handled by an SmeSortListener that holds the search text
 * read at tap time. Unlike the filter action, there is no tag check, so each call creates and
 * shows a new sheet.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.SortOptionsBottomFragment
import com.obvevel.commerce.ui.filter.viewmodel.SharedFilterViewModel
import com.obvevel.commerce.utils.analytics.ActivityHolder

class OpenSortOptionsAction(private val activity: SmeProfileActivity) : () -> Unit {
    override fun invoke() {
        val searchTerm = activity.binding.searchEditText.text.toString()
        SharedFilterViewModel.trackSortEvent(
                activity.filterViewModel, ActivityHolder(activity),
                Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(), searchTerm,
                searchTerm.length, if (searchTerm.isNotEmpty()) "keyboard search" else "",
                Pref.getPincode(), Pref.getCity(), activity.pincode, activity.cityName,
                activity.filterViewModel.pageIndex, activity.filterViewModel.searchQuery
        )
        SortOptionsBottomFragment(activity.filterViewModel).apply {
            show(this@OpenSortOptionsAction.activity.supportFragmentManager, "")
            sortBySelectListener = SmeSortListener(this@OpenSortOptionsAction.activity, searchTerm)
        }
    }
}
