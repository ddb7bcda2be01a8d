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
     * The refresh spinner stops once the paging data has been handed to the adapter.
     */
    private suspend fun submitPagingData(pagingData: PagingData<Hit>) {
        outer.productsSearchAdapter.submitData(outer.viewLifecycleOwner.lifecycle, pagingData)
        with(outer.binding) {
            refreshLayout.isRefreshing = false
        }
    }
}
