/*
 * Opens the store's filter dialog from the SME profile screen after logging a filter analytics
 * event. The event reads the current search box text, session category preferences and the
 * activity's pincode, city and page index. The filter view model is keyed to this seller before
 * the dialog is built, and applying filters is routed to an SmeFilterListener.
 */
package com.obvevel.commerce.ui.sme.profile

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class OpenFilterAction(private val activity: SmeProfileActivity) : () -> Unit {
    override fun invoke() {
        // The search text is read once here, so the analytics event and the listener both see the
        // text as it was at tap time.
        val searchTerm = activity.binding.searchEditText.text.toString()
        AnalyticsTracker.`trackSearchEvent$default`(
                "c_filters", "Product", ActivityHolder(activity),
                Pref.getSelectedCategoryNameForSession(), Pref.getCategorySelectionForSession(), searchTerm,
                searchTerm.length, if (searchTerm.isNotEmpty()) "keyboard search" else "", "tabular",
                Pref.getPincode(), Pref.getCity(), activity.pincode, activity.cityName, null,
                activity.filterViewModel.pageIndex, null, 0
        )
        // Marks the seller id as the selected filter name before the dialog is created.
        activity.filterViewModel.selectedFilterName = activity.sellerId
        // A new dialog is built only when no fragment tagged "Global Filter" is already attached,
        // so repeated taps do not stack dialogs.
        activity.supportFragmentManager.findFragmentByTag("Global Filter") ?: DynamicFilterFragment(
                activity.filterViewModel).apply {
            isSellerStore = true
            show(this@OpenFilterAction.activity.supportFragmentManager, "Global Filter")
            onApplyFilterListener = SmeFilterListener(this@OpenFilterAction.activity, searchTerm)
        }
    }
}
