/*
 * Runs when the filter action fires on the widget level product list. It logs a c_filters page
 * view built from session Pref values and the activity's state, then resets parts of the shared
 * filterViewModel. It then opens DynamicFilterFragment on that model, with ProductFilterListener
 * set to receive applied filters.
 */
package com.obvevel.commerce.ui.dashboard

import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.filter.ui.fragments.DynamicFilterFragment
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.MoEngageTracker

class WidgetLevelFilterAction(
    val activity: WidgetLevelAllProductListActivity
) : Function0<kotlin.Unit> {

    override fun invoke() {
        MoEngageTracker.trackPageView(
            "c_filters",
            "Product",
            ActivityHolder(activity),
            Pref.getSelectedCategoryNameForSession(),
            Pref.getCategorySelectionForSession(),
            "",
            0,
            "",
            if (activity.gridMode) "grid" else "tabular",
            Pref.getPincode(),
            Pref.getCity(),
            activity.savedPinCode,
            activity.savedCity,
            null,
            activity.filterViewModel.pageIndex,
            null
        )

        // This is cleared before the sheet opens, so a previously selected filter name does not
        // carry into it.
        activity.filterViewModel.selectedFilterName = ""
        // The activity's selectedCategoryId is used only if excludedAttributeIds contains it;
        // otherwise the session category is used. For example, id 12 with excluded ids [12] gives
        // 12, while [] gives the session value.
        activity.filterViewModel.categoryId =
            if (activity.filterViewModel.excludedAttributeIds.contains(activity.selectedCategoryId)
            ) activity.selectedCategoryId else Pref.getCategorySelectionForSession()

        // The tag lookup keeps a second sheet from opening while one is showing; the page view and
        // model resets still run in that case.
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
