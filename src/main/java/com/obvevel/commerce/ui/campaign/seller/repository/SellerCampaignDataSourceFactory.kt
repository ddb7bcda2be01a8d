/*
 * Creates a new CampaignAssociatedListDataSource each time it is invoked. Each one gets the
 * repository's API service, the fixed search, grouping, sort, type and campaign-id settings, and a
 * LiveData for network state.
 */
package com.obvevel.commerce.ui.campaign.seller.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.campaign.seller.data.CampaignAssociatedListDataSource

class SellerCampaignDataSourceFactory(
    private val repository: SellerCampaignsRepository,
    private val searchQuery: String,
    private val groupBy: String?,
    private val sortBy: String?,
    private val type: String?,
    private val campaignId: List<String>?,
    private val networkState: MutableLiveData<Resource<Int>>
): () -> CampaignAssociatedListDataSource {
    /**
     * Every source made here receives the same networkState object.
     */
    override fun invoke(): CampaignAssociatedListDataSource = CampaignAssociatedListDataSource( repository.apiService,searchQuery, groupBy, sortBy,type,campaignId, networkState)
}
