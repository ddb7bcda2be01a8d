/*
 * For each page of search hits emitted, stops the pull-to-refresh spinner and the progress
 * indicator, then hands the page to the home adapter.
 */
package com.obvevel.commerce.ui.compaign.buyer.fragments

import androidx.paging.PagingData
import com.obvevel.commerce.api.model.newsearch.Hit
import kotlinx.coroutines.flow.FlowCollector

class BuyerCampaignHomeCollector(
    private val fragment: BuyerCampaignFragment
) : FlowCollector<PagingData<Hit>> {

    override suspend fun emit(value: PagingData<Hit>) {
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.progressHost?.setLoading(false)
        fragment.homeAdapter.submitData(value)
    }
}
