package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.view.View
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.ManifestOrderListData
import kotlinx.coroutines.delay

class ManifestDetailCoroutine(
    private val fragment : ManifestOrderDetailFragment,
    private val response: ApiResponse<ManifestOrderListData>
) {

    suspend fun run() {
        // Half-second pause before binding; the content appears and the shimmer hides only
        // after initView has run.
        delay(500)
        fragment.initView(response.data)
        fragment.binding.scrollView.visibility= View.VISIBLE
        fragment.binding.shimmerLayout.visibility= View.GONE
    }
}
