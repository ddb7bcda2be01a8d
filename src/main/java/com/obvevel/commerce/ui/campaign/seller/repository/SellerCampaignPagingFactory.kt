/*
 * Creates a new CampaignProductListDataSource on each call, bound to the repository's API service,
 * a search query and a type filter.
 */
package com.obvevel.commerce.ui.campaign.seller.repository

import com.obvevel.commerce.ui.campaign.seller.data.CampaignProductListDataSource

class SellerCampaignPagingFactory(
        private val repository: SellerCampaignsRepository,
        private val searchQuery: String,
        private val inTypeFilter: String
): () -> CampaignProductListDataSource {
    override fun invoke(): CampaignProductListDataSource = CampaignProductListDataSource( repository.apiService,searchQuery,inTypeFilter)
}
