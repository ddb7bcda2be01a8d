package com.obvevel.commerce.ui.plp.fragment

import androidx.paging.PagingData
import com.obvevel.commerce.api.model.newsearch.Hit
import kotlinx.coroutines.flow.FlowCollector

internal class PagingDataCollector(
    private val outer: NewProductSearchFragment,
) : FlowCollector<PagingData<Hit>> {

    override suspend fun emit(value: PagingData<Hit>) {
        submitPagingData(value)
    }

    /**
     * The refresh spinner stops only after the suspending submitData call has returned.
     */
    private suspend fun submitPagingData(pagingData: PagingData<Hit>) {
        outer.productsSearchAdapter.submitData(pagingData)
        with(outer.binding) {
            refreshLayout.isRefreshing = false
        }
    }
}
