/*
 * Sends one analytics event describing the filters shown when a filter tab is opened, but only
 * while the view model reports pending changes. invoke collects every main filter's attribute type
 * and finds the display type of the main filter whose attribute type equals categoryName. That
 * display type chooses which value lists of the view model's filter model are read. From those
 * lists it builds "<categoryName>_<value>" entries and a sum of their counts, adds them with
 * productCount and pageType to a property map after the common parameters, and tracks the event
 * through AnalyticsTracker2. Clearing hasPendingChanges afterwards means repeated calls send
 * nothing until the flag is set again.
 */
package com.obvevel.commerce.ui.filter.viewmodel

import com.obvevel.commerce.api.model.dynamicFilter.GlobalFilter
import com.obvevel.commerce.ui.filter.ui.viewpager.FilterPagerAdapter.FilterType
import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent

class OpenFilterMoengageEventJob(
    private val viewModel: SharedFilterViewModel,
    private val eventName: String,
    private val productCount: Int,
    private val pageType: String,
    private val mainFilters: List<GlobalFilter>?,
    private val categoryName: String,
    private val analyticsParams: ActivityHolder
) {
    operator fun invoke() {

        // When the flag is false the whole method does nothing, and the flag is left unchanged.
        if (viewModel.hasPendingChanges) {
            val filterModel = viewModel.filterModel

            // Stays "" when no main filter's attributeType equals categoryName, and becomes null
            // if the matching filter's displayAs is null; if several filters match, the last one
            // wins.
            var selectedTabType: String? = ""

            val allMainFilters: ArrayList<String> = arrayListOf()
            mainFilters?.forEach { mainFilter ->
                mainFilter.attributeType?.let {
                    allMainFilters.add(it)
                    if (mainFilter.attributeType == categoryName) {
                        selectedTabType = mainFilter.displayAs
                    }
                }
            }

            val subFiltersListedForCurrentTab: ArrayList<String> = arrayListOf()
            val filtersListedOnClick: Int
            // Each case adds one entry per listed value and sums the values' counts; a null
            // filterModel or list adds nothing and leaves the sum at 0.
            when (selectedTabType) {

                FilterType.MULTI_SELECT_ACCORDION.filterType -> {
                    var sum = 0
                    filterModel?.categoryValues?.categoryList?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        // The title is added before the count is parsed, so a value whose count
                        // fails to convert is still listed but adds nothing; counts "12", "abc"
                        // and null give a sum of 12.
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    // Sub-category values are appended after the category list, and their counts
                    // go into the same sum.
                    filterModel?.categoryValues?.subCategoryValueList?.let { subCategoryValueList ->
                        if (subCategoryValueList.isNotEmpty()) {
                            subCategoryValueList.forEach { value ->
                                subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                                try {
                                    val count = value.count?.toInt() ?: 0
                                    sum += count
                                } catch (e: Exception) {
                                }
                            }
                        }
                    }
                    filtersListedOnClick = sum
                }
                FilterType.MULTI_SELECT_COMO_CHECKBOX.filterType -> {
                    var sum = 0
                    filterModel?.genericValues?.lovcount?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    filtersListedOnClick = sum
                }
                FilterType.RANGE.filterType -> {
                    // Only the first range entry is read, giving two entries, its min and max, and
                    // the listed count stays 0.
                    filterModel?.genericValues?.rangeCount?.firstOrNull()?.let { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.min}")
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.max}")
                    }
                    filtersListedOnClick = 0
                }
                FilterType.MULTI_SELECT_COLOR.filterType,
                FilterType.MULTI_SELECT.filterType -> {
                    var sum = 0
                    filterModel?.genericValues?.lovcount?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    filterModel?.genericValues?.rangeCount?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    filtersListedOnClick = sum
                }
                FilterType.SINGLE_SELECT.filterType,
                FilterType.SINGLE_SELECT_COLOR.filterType -> {
                    var sum = 0
                    filterModel?.genericValues?.lovcount?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    filterModel?.genericValues?.rangeCount?.forEach { value ->
                        subFiltersListedForCurrentTab.add("${categoryName}_${value.title}")
                        try {
                            val count = value.count?.toInt() ?: 0
                            sum += count
                        } catch (e: Exception) {
                        }
                    }
                    filtersListedOnClick = sum
                }
                else -> {
                    // Display types that match no case report a count of 0, though the main filter
                    // list is still sent.
                    filtersListedOnClick = 0
                }
            }

            // Both stay empty if joining throws.
            var allMainFiltersCommaSeparated = ""
            var subFiltersListedForCurrentTabCommaSeparated = ""
            try {
                allMainFiltersCommaSeparated =
                    allMainFilters.joinToString(",")
                subFiltersListedForCurrentTabCommaSeparated =
                    subFiltersListedForCurrentTab.joinToString(",")
            } catch (e: Exception) {
            }

            val properties = HashMap<String, Any?>()
            AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, analyticsParams, properties, null, null, 12)

            properties["number_of_product_listed"] = productCount
            properties["Page_type"] = pageType
            properties["main_filter_listed"] =
                allMainFiltersCommaSeparated   // comma separated list
            properties["sub_filters_listed"] =
                subFiltersListedForCurrentTabCommaSeparated
            // Counts list entries, so a range tab reports 2 here.
            properties["count_of_sub_filter_listed"] = subFiltersListedForCurrentTab.size
            properties["count_of_attribute_listed_product_count"] =
                filtersListedOnClick

            val event = MoeAnalyticsEvent(eventName, properties as Map<String, java.io.Serializable?>)
            AnalyticsTracker2.instance.trackMoeAnalyticsEvent(event)
            // Reset only after the event is handed to the tracker, so an exception above leaves
            // the flag set.
            viewModel.hasPendingChanges = false
        }
    }
}
