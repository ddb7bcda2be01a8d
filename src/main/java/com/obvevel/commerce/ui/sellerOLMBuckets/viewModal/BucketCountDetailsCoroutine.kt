/*
 * Fetches seller and archive bucket counts in parallel on the IO dispatcher, attaches the archive
 * result to the counts data, and publishes the counts result to one of three view-model holders
 * picked by the flags.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.ArchiveOrder
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.BucketsCountData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.ArchiveCommonRequest
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CountRequestData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun BucketCountDetailsCoroutine(
    status: String?,
    isSearch: Boolean,
    viewModel: SellerBucketsViewModel,
    isTimeFilterOrPlatform: Boolean,
    bucketsCountPayload: CountRequestData,
    fetchArchiveCountsPayload: ArchiveCommonRequest
) {
    viewModel.run {
        // If either request throws, coroutineScope cancels the other and rethrows, so nothing is
        // posted.
        coroutineScope {
            val bucketCountDetails = async(Dispatchers.IO) {
                repository.getSellerBucketsCount(status, bucketsCountPayload)
            }
            val archiveBucketCountDetails = async(Dispatchers.IO) {
                repository.getArchiveBucketsCount(fetchArchiveCountsPayload)
            }
            val archiveOrderDetails = archiveBucketCountDetails.await()
            val ordersCountDetails = bucketCountDetails.await()
            // Archive data is attached only when both calls succeed; otherwise the counts result
            // is published without it.
            if (archiveOrderDetails.isSuccess && ordersCountDetails.isSuccess) {
                (ordersCountDetails.data as BucketsCountData?)?.archiveOrder =
                    archiveOrderDetails.data as ArchiveOrder?
            }
            // Search wins over the filter flag: a non-null status with isSearch true goes to
            // mutableBucketsResponse even if isTimeFilterOrPlatform is also true.
            if (status != null && isSearch) {
                mutableBucketsResponse.postValue(ordersCountDetails)
            } else if (isTimeFilterOrPlatform) {
                h.h(ordersCountDetails, mutableOrdersState)
            } else {
                mutableOrders.postValue(ordersCountDetails)
            }
        }
    }
}
