package com.obvevel.commerce.ui.compaign.buyer.fragments

import androidx.paging.PagingData
import kotlinx.coroutines.flow.FlowCollector

class BuyerCampaignHomeCollector(
    private val fragment: BuyerCampaignFragment
) : FlowCollector<PagingData<Any>> {

    /**
     * The refresh spinner and loading are cleared before submitData, since that call may suspend.
     */
    override suspend fun emit(value: PagingData<Any>) {
        fragment.binding.swipeRefresh.isRefreshing = false
        fragment.viewModel.baseViewModel?.setLoading(false)
        fragment.homeAdapter.submitData(value)
    }
}
