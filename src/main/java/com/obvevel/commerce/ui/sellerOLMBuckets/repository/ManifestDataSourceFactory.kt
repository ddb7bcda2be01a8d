/*
 * Supplies PickupListDataSource objects as a no-argument function, so a caller can ask for a fresh
 * source whenever one is needed.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.PickupOrderRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles.PickupListDataSource

class ManifestDataSourceFactory(
    val repository: SellerBucketsRepository,
    val manifestRequest: PickupOrderRequest,
    val listener: MutableLiveData<Int>
) : () -> PickupListDataSource {
    /**
     * Each call builds a new source, and every source shares this factory's request and listener.
     */
    override fun invoke(): PickupListDataSource {
        return PickupListDataSource(repository.api,manifestRequest,listener)
    }
}
