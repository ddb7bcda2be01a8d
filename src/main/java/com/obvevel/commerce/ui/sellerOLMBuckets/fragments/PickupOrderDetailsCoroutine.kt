/*
 * Fills a pickup order detail screen from a fetched bucket order response after a short pause:
 * load() waits 300 ms, stores the response data on the fragment and has it render the details. It
 * then hides the shimmer and shows the details container.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import kotlinx.coroutines.delay

class PickupOrderDetailsCoroutine(private val fragment: PickupOrderedDetailFragment,
                             private val bucketOrderListDataApiResponse: ApiResponse<BucketOrderListData>) {
    suspend fun load() {
        // delay suspends the coroutine instead of blocking the thread.
        delay(300)
        fragment.bucketOrderData = bucketOrderListDataApiResponse.data
        fragment.setDetailsUsingBucketOrderData()
        fragment.showShimmer(false)
        fragment.binding.detailsContainer.visibility = View.VISIBLE
    }

}
