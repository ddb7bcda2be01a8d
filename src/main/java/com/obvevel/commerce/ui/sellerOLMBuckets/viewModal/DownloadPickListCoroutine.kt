/*
 * Fetches a pick list on the IO dispatcher through its fetch helper, then posts the data, wrapped
 * in a Resource, to the view model's download result.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class DownloadPickListCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: DownloadShippingLabelRequest
) {
    suspend fun execute() {
        val data = withContext(Dispatchers.IO) {
            DownloadPickListFetchCoroutine(viewModel, request).execute()
        }
        // Runs only after withContext has returned the fetched data, back on the caller's context.
        viewModel.mutableDownloadResult.postValue(Resource(data))
    }
}
