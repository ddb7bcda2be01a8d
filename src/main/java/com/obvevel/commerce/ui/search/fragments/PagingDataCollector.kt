/*
 * Forwards each PagingData emission from a paging flow into the fragment's product adapter, tied
 * to the fragment view's lifecycle. After each hand-off it stops the pull-to-refresh spinner.
 */
package com.obvevel.commerce.ui.search.fragments

import androidx.paging.PagingData

import com.obvevel.commerce.api.model.newsearch.Hit

import kotlinx.coroutines.flow.FlowCollector

internal class PagingDataCollector(private val fragment: ProductCollectionFragment) :
    FlowCollector<PagingData<Hit>> {

    override suspend fun emit(value: PagingData<Hit>) {
        collectPagingData(value)
    }

    private suspend fun collectPagingData(pagingData: PagingData<Hit>) {
        fragment.productCollectionAdapter.submitData(fragment.viewLifecycleOwner.lifecycle, pagingData)
        fragment.binding.refreshLayout.isRefreshing = false
    }
}
