/*
 * After a half-second delay, stores the fetched order data on the detail fragment and fills its
 * views, then reveals the content and hides the shimmer placeholder.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.BucketOrderListData
import kotlinx.coroutines.delay

class OrderDetailsCoroutine(private val fragment: SellerOrderDetailFragment, private val response : ApiResponse<BucketOrderListData>) {

    suspend fun run() {
        delay(500)
        fragment.orderData= response.data
        fragment.setDetails()
        // Each visibility change is skipped when the binding is null.
        fragment.binding?.scrollView?.visibility= View.VISIBLE
        fragment.binding?.infoCard?.visibility=View.VISIBLE
        fragment.binding?.shimmerLayout?.visibility=View.GONE
    }
}
