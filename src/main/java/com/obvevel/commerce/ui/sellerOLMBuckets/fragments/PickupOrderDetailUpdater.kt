/*
 * After a 300 ms suspend delay, this assigns the response data to the fragment's pickupOrderData,
 * then fills the details, sets up the tabs, hides the shimmer and shows the tab container. It must
 * be called from a coroutine.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PickupOrderListData
import kotlinx.coroutines.delay

class PickupOrderDetailUpdater(
    private val fragment: PickupOrderedDetailFragment,
    private val response: ApiResponse<PickupOrderListData>
) {

    suspend fun update() {
        delay(300)

        fragment.apply {
            pickupOrderData = response.data

            setDetailsUsingPickupOrderData()
            setupTabs()

            showShimmer(false)
            binding.groupDetailComponentTabContainer.visibility = View.VISIBLE
        }
    }
}
