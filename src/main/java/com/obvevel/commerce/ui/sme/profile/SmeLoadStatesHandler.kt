/*
 * Reacts to paging load-state changes for the seller's product list. It updates the progress bar,
 * product count, title and empty state, and it syncs the filter view model's paging counters. It
 * logs the first non-empty listing once, and logs applied filters once after each change. Any
 * append or prepend error is treated as an empty result.
 */
package com.obvevel.commerce.ui.sme.profile

import android.view.View
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.utils.ViewUtils2
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class SmeLoadStatesHandler(private val activity: SmeProfileActivity) : (CombinedLoadStates) -> Unit {
    override fun invoke(loadStates: CombinedLoadStates) {
        // Only the refresh state drives the main branch, and append and prepend errors are checked
        // separately below.
        when (loadStates.refresh) {
            is LoadState.Loading -> {
                activity.binding.progressBar.visibility = View.VISIBLE
                activity.onSearchStateChanged(isNoResult = false)
            }
            is LoadState.Error -> {
                ViewUtils2.hide(activity.binding.progressBar)
                activity.sharedProductCount = 0
                activity.updateTitleAndSubtitle()
                activity.onSearchStateChanged(isNoResult = true)
            }
            else -> {
                ViewUtils2.hide(activity.binding.progressBar)
                // The count comes from the first hit's totalCount, so a hit reporting 120 sets the
                // count to 120. With no adapter or no hit, the count is 0.
                activity.sharedProductCount = activity.productAdapter?.getHit(0)?.totalCount ?: 0
                activity.updateTitleAndSubtitle()
                activity.onSearchStateChanged(isNoResult = activity.productAdapter?.itemCount == 0)
                // isLoadingFirstPage is set once here and not reset in this handler, so the
                // listing event fires at most once while it stays true.
                if (activity.sharedProductCount > 0 && !activity.isLoadingFirstPage) {
                    activity.isLoadingFirstPage = true
                    AnalyticsTracker.`trackSearchEvent$default`(
                        "p_product_listing_seller", "SELLER", ActivityHolder(activity),
                        Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(),
                        activity.keySearchTerm, activity.keySearchTerm?.length, activity.searchType,
                        null, Pref.getPincode(), Pref.getCity(), null, null, null, activity.sharedProductCount, null, 0
                    )
                }
                // A link-open event is logged on every non-error refresh when the intent carries a
                // LINK_TYPE extra.
                activity.intent.getStringExtra("LINK_TYPE")?.let { activity.trackShareEvent("p_link_open_seller", it) }
            }
        }
        // pageSize takes the previous pageIndex, and then pageIndex takes the new product count.
        activity.filterViewModel.pageSize = activity.filterViewModel.pageIndex
        activity.filterViewModel.pageIndex = activity.sharedProductCount
        // totalCount keeps the larger value, so with a totalCount of 40 and a count of 25 it stays
        // 40.
        activity.filterViewModel.totalCount = if (activity.filterViewModel.totalCount >= activity.sharedProductCount)
            activity.filterViewModel.totalCount else activity.sharedProductCount
        if (activity.filterViewModel.isDirty) {
            val searchTerm = activity.binding.searchEditText.text.toString()
            activity.filterViewModel.trackAppliedFilters(
                activity.filterViewModel.searchQuery, ActivityHolder(activity),
                Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(), searchTerm,
                searchTerm.length, if (searchTerm.isNotEmpty()) "keyboard search" else "",
                Pref.getPincode(), Pref.getCity(), activity.pincode, activity.cityName,
                activity.filterViewModel.selectedFilterPairs
            )
            // Clearing the flag means applied filters are tracked once per change, not on every
            // load-state update.
            activity.filterViewModel.isDirty = false
        }
        activity.filterViewModel.searchQuery = activity.pageName
        // The first error found among source append, source prepend, append and prepend is used,
        // in that order.
        val error = loadStates.source.append as? LoadState.Error ?: loadStates.source.prepend as?
                LoadState.Error ?: loadStates.append as? LoadState.Error ?: loadStates.prepend as? LoadState.Error
        error?.let {
            ViewUtils2.hide(activity.binding.progressBar)
            activity.sharedProductCount = 0
            activity.onSearchStateChanged(isNoResult = true)
            activity.updateTitleAndSubtitle()
        }
    }
}
