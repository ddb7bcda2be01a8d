/*
 * Supplies ManifestListDataSource objects as a no-argument function, built from the stored
 * ManifestOrderRequest, so a caller can ask for a fresh source whenever one is needed.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ManifestOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles.ManifestListDataSource

class OrdersDataSourceFactory(
    val repository: SellerBucketsRepository,
    val orderRequest: ManifestOrderRequest,
    val listener: MutableLiveData<Int>
) : () -> ManifestListDataSource {
    /**
     * Each call builds a new source, and every source shares the same request and listener.
     */
    override fun invoke(): ManifestListDataSource {
        return ManifestListDataSource(repository.api,orderRequest,listener)
    }
}
