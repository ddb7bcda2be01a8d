/*
 * Collects paged search results and passes each PagingData snapshot to the activity's product
 * adapter; snapshots are dropped while that adapter is null.
 */
package com.obvevel.commerce.ui.sme.profile

import androidx.paging.PagingData
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import kotlinx.coroutines.flow.FlowCollector

class PagingDataCollector<T>(private val activity: SmeProfileActivity) : FlowCollector<PagingData<SearchResultData>> {

    override suspend fun emit(value: PagingData<SearchResultData>) {
        activity.productAdapter?.let { adapter ->
            adapter.submitData(value)
        }
    }
}
