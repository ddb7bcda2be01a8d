/*
 * Wraps two dynamic-filter calls on SmeApiService so that any thrown Exception comes back to the
 * suspending caller as an ApiResponse built by APIResponseHelper instead of propagating.
 */
package com.obvevel.commerce.ui.filter.repo

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dynamicFilter.AppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.FilterModel

class FilterDataRepository(private val api: SmeApiService) {
    suspend fun getGlobalFilterType(
        type: String,
        leafCategoryIds: ArrayList<String>,
        filter: AppliedDynamicFilter,
        pinCode: String,
    ): ApiResponse<FilterModel> {
        return try {
            // The caller's filter object is changed in place: the pin code is overwritten and the
            // leaf category ids are replaced, not merged, before the filter is sent.
            filter.buyerPinCode = pinCode
            filter.leafCategoryIds.clear()
            filter.leafCategoryIds.addAll(leafCategoryIds)
            api.getDynamicFilter(type, filter)
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }

    suspend fun getParticularDynamicFilterData(
        type: String,
        filter: AppliedDynamicFilter,
    ): ApiResponse<FilterModel> {
        return try {
            api.fetchFilterLov(type, filter)
        } catch (ex: Exception) {
            APIResponseHelper.from(ex)
        }
    }
}
