/*
 * Fetches global filter types for a location, filter ids, applied filter and category from the
 * view model's repository and publishes the result to the view model.
 */
package com.obvevel.commerce.ui.filter.viewmodel

import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter

class GlobalFilterListJob(private val viewModel: SharedFilterViewModel,private val locationId:String,
private val filterIds: ArrayList<String>, private val appliedFilter: AppliedDynamicFilter, private val categoryName: String) {

    /**
     * Suspends during the fetch, so it must be called from a coroutine.
     */
    suspend operator fun invoke() {
        val filterResponse = viewModel.repository.getGlobalFilterType(
            locationId,
            filterIds,
            appliedFilter,
            categoryName

        )
        viewModel.mutableFilterResponse.value = filterResponse
    }
}
