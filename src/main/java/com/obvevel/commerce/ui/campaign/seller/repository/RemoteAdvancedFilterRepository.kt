/*
 * Fetches the filters that apply to campaigns, optionally narrowed by a search query, and turns a
 * thrown Exception into an error ApiResponse instead of rethrowing it.
 */
package com.obvevel.commerce.ui.campaign.seller.repository

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.campaign.seller.model.AdvancedFiltersApiData

class RemoteAdvancedFilterRepository(
  val apiService: SmeApiService
) {

  suspend fun getCategories(searchQuery: String?): ApiResponse<AdvancedFiltersApiData> =
    try {
      apiService.getApplicableCampaignFilters(searchQuery)
    } catch (ex: Exception) {
      APIResponseHelper.from(ex)
    }
}
