/*
 * Wraps the seller campaign API: a paged Flow of campaign details built with Paging 3, plus
 * suspend calls for tab counts, joining a campaign and adding or removing campaign products. Each
 * suspend call catches any Exception from the service and converts it with APIResponseHelper.from,
 * so failures arrive as an ApiResponse rather than a throw.
 */
package com.obvevel.commerce.ui.campaign.seller.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.campaigns.CampaignsTabCount
import com.obvevel.commerce.api.model.campaigns.JoinCampaignRequest
import com.obvevel.commerce.api.model.campaigns.MyCampaignsDetail
import com.obvevel.commerce.api.model.campaigns.sellermodels.AddProductsRequest
import com.obvevel.commerce.ui.campaign.seller.data.CampaignsDataSource
import kotlinx.coroutines.flow.Flow

class SellerCampaignsRepository(
  val apiService: SmeApiService
) {

  fun getMyCampaignsFlow(query: String, filter: String?): Flow<PagingData<MyCampaignsDetail>> =
    Pager(
      config = PagingConfig(20),
      pagingSourceFactory = {
        CampaignsDataSource(
          apiService,
          query,
          filter
        )
      }
    ).flow

  suspend fun getCampaignTabLayoutCount(query: String): ApiResponse<CampaignsTabCount> =
    try {
      apiService.getCampaignsTabCount(query)
    } catch (ex: Exception) {
      APIResponseHelper.from(ex)
    }

  suspend fun joinCampaign(payloadRequest: JoinCampaignRequest): ApiResponse<Any> =
    try {
      apiService.joinCampaign(payloadRequest)
    } catch (ex: Exception) {
      APIResponseHelper.from(ex)
    }

  suspend fun addVariantCampaign(payloadRequest: AddProductsRequest): ApiResponse<String> =
    try {
      apiService.addRemoveCampaignProducts(payloadRequest)
    } catch (ex: Exception) {
      APIResponseHelper.from(ex)
    }
}
