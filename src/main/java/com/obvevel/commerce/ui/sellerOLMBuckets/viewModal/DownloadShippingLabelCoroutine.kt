/*
 * Fetches a shipping label on the IO dispatcher through its fetch helper, then posts the data,
 * wrapped in a Resource, to the download result that the pick-list download also posts to.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadShippingLabelCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: DownloadShippingLabelRequest
) {
    suspend fun execute() {
        val data = withContext(Dispatchers.IO) {
            DownloadShippingLabelFetchCoroutine(viewModel, request).execute()
        }
        viewModel.mutableDownloadResult.postValue(Resource(data))
    }
}
