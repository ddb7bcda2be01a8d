/*
 * Builds BucketAssociatedListDataSource objects from a fixed filter, search text and three request
 * objects. Because it acts as a no-argument function, each call yields a new source with identical
 * inputs, all reporting to the same listener.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.repository

import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.GlobalSearchRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataSourceFiles.BucketAssociatedListDataSource

class SellerBucketsDataSourceFactory(
    val filter: String,
    val repository: SellerBucketsRepository,
    val bucketsRequest: CountRequestData,
    val pageRequest: GlobalSearchRequest,
    val sortRequest: ArchiveCommonRequest,
    val searchText: String,
    val listener: MutableLiveData<Int>
) : () -> BucketAssociatedListDataSource {
    /**
     * Arguments are positional, and filter and searchText are both Strings, so putting them in
     * each other's place would still compile.
     */
    override fun invoke(): BucketAssociatedListDataSource {
        return BucketAssociatedListDataSource(filter,
            repository.api,bucketsRequest,pageRequest,sortRequest,searchText,listener)
    }
}
