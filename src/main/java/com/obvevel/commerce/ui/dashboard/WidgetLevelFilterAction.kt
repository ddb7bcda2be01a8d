package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker

class WidgetLevelFilterAction(
    val activity: WidgetLevelAllProductListActivity
) : Function0<kotlin.Unit> {

    override fun invoke() {
        // Sub-category fields are sent empty or 0. productListView reports "grid" or "tabular"
        // from gridMode.
        AnalyticsTracker.trackSearchEvent(
            eventName = "c_filters",
            eventType = "Product",
            activityHolder = ActivityHolder(activity),
            category = Pref.categoryNameForSession,
            categoryTypeId =
                Pref.categorySelectionIdForSession,
            categoryType = "",
            subCategoryTypeId = 0,
            subCategoryType = "",
            productListView =
                if (activity.gridMode) "grid" else "tabular",
            pin = Pref.getPincode(),
            storedCity = Pref.getCity(),
            screenPin = activity.savedPinCode,
            screenCity = activity.savedCity,
            pageIndex = activity.filterViewModel.pageIndex
        )

        // Reset on every open so no filter name from an earlier use carries over.
        activity.filterViewModel.selectedFilterName = ""
        // The selected category id is used only when excludedAttributeIds holds it. Otherwise the
        // session category id is used.
        activity.filterViewModel.categoryId =
            if (activity.filterViewModel.excludedAttributeIds.contains(activity.selectedCategoryId)
            ) activity.selectedCategoryId else Pref.categorySelectionIdForSession

        // The tag check stops a second filter sheet from being added while one is already
        // registered under "Global Filter".
        if (activity.supportFragmentManager.findFragmentByTag("Global Filter") == null) {
            val filterFragment = DynamicFilterFragment(activity.filterViewModel)
            filterFragment.show(
                activity.supportFragmentManager,
                "Global Filter"
            )
            filterFragment.onApplyFilterListener =
                ProductFilterListener(activity)
        }
    }

}
