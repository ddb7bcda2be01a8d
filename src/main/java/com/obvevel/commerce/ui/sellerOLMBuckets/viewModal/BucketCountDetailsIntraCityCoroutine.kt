/*
 * Requests intra-city bucket counts and intra-city archive counts in parallel on the IO
 * dispatcher, merges the archive result into the counts data, and routes the counts result to one
 * of three view-model holders by the flags.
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

suspend fun BucketCountDetailsIntraCityCoroutine(
    status: String?,
    isSearch: Boolean,
    viewModel: SellerBucketsViewModel,
    isTimeFilterOrPlatform: Boolean,
    bucketsCountPayload: CountRequestData,
    fetchArchiveCountsPayload: ArchiveCommonRequest
) {
    viewModel.run {
        coroutineScope {
            val bucketCountDetails = async(Dispatchers.IO) {
                repository.getSellerBucketsCountIntraCity(status, bucketsCountPayload)
            }
            val archiveBucketCountDetails = async(Dispatchers.IO) {
                repository.getArchiveBucketsCountIntraCity(fetchArchiveCountsPayload)
            }
            // Awaiting the archive result first does not serialise the calls, since both were
            // started above; a failure in either cancels the other.
            val archiveOrderDetails = archiveBucketCountDetails.await()
            val ordersCountDetails = bucketCountDetails.await()
            // A failed or null result on either side leaves archiveOrder untouched, but the counts
            // result is still posted.
            if (archiveOrderDetails.isSuccess && ordersCountDetails.isSuccess) {
                (ordersCountDetails.data as BucketsCountData?)?.archiveOrder =
                    archiveOrderDetails.data as ArchiveOrder?
            }
            // Unlike BucketCountDetailsCoroutine, search results go to mutableBucketsState here; a
            // non-null status with isSearch takes priority over isTimeFilterOrPlatform.
            if (status != null && isSearch) {
                mutableBucketsState.postValue(ordersCountDetails)
            } else if (isTimeFilterOrPlatform) {
                h.h(ordersCountDetails, mutableOrdersState)
            } else {
                mutableOrders.postValue(ordersCountDetails)
            }
        }
    }
}
