/*
 * Passes each PagingData emission to the fragment's manifest adapter; submitData suspends, so this
 * runs inside the collecting coroutine.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import androidx.paging.PagingData
import androidx.paging.PagingDataAdapter
import kotlinx.coroutines.flow.FlowCollector

class ManifestPagingCollector<T : Any>(
    private val fragment: SelectOrdersBottomSheetFragment
) : FlowCollector<PagingData<T>> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: PagingData<T>) {
        (fragment.adapterManifest as PagingDataAdapter<T, *>).submitData(value)
    }
}
