/*
 * Builds and sends one analytics event describing the filters a user has applied. invoke reads the
 * selected filter pairs from the shared view model and flattens them into parallel lists of
 * main-filter names, positions and sub-filter strings, then joins each list with commas. It puts
 * those strings into a property map together with the search, location and category values the job
 * was built with. Common parameters from analyticsParams go into the map first, then the map is
 * wrapped in a MoeAnalyticsEvent named eventName and handed to AnalyticsTracker2. The job keeps no
 * state between calls, so each invoke reports the view model's selection at that moment.
 */
package com.obvevel.commerce.ui.filter.viewmodel

import com.obvevel.commerce.utils.analytics.ActivityHolder
import com.obvevel.commerce.utils.analytics.AnalyticsTracker
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2
import com.obvevel.commerce.utils.analytics.MoeAnalyticsEvent

class ApplyFilterMoengageEventJob(
    private val viewModel: SharedFilterViewModel,
    private val filters: ArrayList<*>?,
    private val eventName: String,
    private val analyticsParams: ActivityHolder,
    private val vertical: String,
    private val categoryName: String?,
    private val categoryId: String?,
    private val searchedChar: String?,
    private val searchedTermCount: Int?,
    private val searchedType: String?,
    private val toggleView: String,
    private val pincode: String?,
    private val city: String?,
    private val currentPincode: String?,
    private val currentCity: String?,
    private val pageType: String?
    ) {
    operator fun invoke() {
        val seqMainFilterNames = arrayListOf<String>()
        val seqMainFilterNumbers = arrayListOf<String>()
        val seqSubFilterNames = arrayListOf<String>()
        val seqSubFilters = arrayListOf<String>()  // mainFilter_subFilterName_subFilterValue (value left out when empty)
        val seqSubFilterCount = arrayListOf<String>() // mainFilter_subFilterName
        // Main filter keys are "<name>-<position>"
        viewModel.selectedFilterPairs.forEach { (mainFilter, subFilters) ->
            val list = mainFilter.split("-")
            // Keys that do not split into exactly two parts are skipped along with all their
            // sub-filters, for example "Price-Low-3" or a key with no dash.
            if (list.size == 2) {
                val mainFilterName = list[0]
                val mainFilterPosition = list[1]
                seqMainFilterNames.add(mainFilterName)
                seqMainFilterNumbers.add(mainFilterPosition)

                subFilters.forEach {
                    val (type, label) = it
                    seqSubFilterNames.add(type)
                    seqSubFilterCount.add("${mainFilterName}_${type}")
                    // For key "Brand-2", an entry with type "Size" and label "XL" adds
                    // "Brand_Size_XL" here and "Brand_Size" to the count list, while a null or
                    // empty label gives "Brand_Size" in both.
                    if (label.isNullOrEmpty()) {
                        seqSubFilters.add("${mainFilterName}_$type")
                    } else {
                        seqSubFilters.add("${mainFilterName}_${type}_$label")
                    }

                }
            }
        }

        val seqMainFilterCommaName = seqMainFilterNames.joinToString(",")
        val seqMainFilterCommaPosition = seqMainFilterNumbers.joinToString(",")
        // Counted from the filters list passed in, not from the parsed keys above; a null list
        // counts as 0.
        val seqMainFilterCount = filters?.size ?: 0
        val seqSubFilterSize = seqSubFilterNames.size
        val seqSubFilterCommaName = seqSubFilterNames.joinToString(",")
        val seqSubFilterCommaCount = seqSubFilterCount.joinToString(",")
        val seqSubFilterCommaValue = seqSubFilters.joinToString(",")


        val properties = HashMap<String, Any?>()
        // Common parameters go in first, and any same-named key set below replaces their value,
        // since a HashMap keeps only the last put for a key.
        AnalyticsTracker.`addCommonParams$default`(AnalyticsTracker.INSTANCE, analyticsParams, properties, null, null, 12)

        properties["searched_type"] = searchedType
        properties["searched_term_count"] = searchedTermCount
        properties["category_name"] = categoryName
        properties["category_id"] = categoryId
        properties["pincode"] = pincode
        properties["searched_char"] = searchedChar
        properties["toggle_view"] = toggleView
        properties["Page_type"] = pageType
        properties["City"] = city
        properties["current_city"] = currentCity
        properties["pincode"] = pincode
        properties["current_pincode"] = currentPincode
        properties["Vertical"] = vertical
        // These values are read from the view model when invoke runs, so it must be called after
        // the view model holds the current page size and counts.
        properties["number_of_product_listed"] =
            viewModel.pageSize
        properties["sequence_main_filter_selected"] =
            seqMainFilterCommaName
        properties["main_filter_selected_position"] =
            seqMainFilterCommaPosition
        properties["count_of_main_filter_selected"] =
            seqMainFilterCount.toString()

        properties[" sub_filter_selected"] = seqSubFilterCommaName
        properties[" count_of_sub_filter_selected"] = seqSubFilterSize.toString()

        properties["original_product_count"] = viewModel.totalCount
        properties["product_count_after_filters"] = viewModel.pageIndex

        properties["filter_selected_sub_section_attribute_name"] =
            seqSubFilterCommaCount
        properties["filter_selected_sub_section_attribute_count"] =
            seqSubFilterCommaValue


        val event = MoeAnalyticsEvent(eventName, properties as Map<String, java.io.Serializable?>)
        AnalyticsTracker2.instance.trackMoeAnalyticsEvent(event)
    }
}
