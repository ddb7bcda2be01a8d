/*
 * Calls the repository's shipping-label download with the given request, on whatever dispatcher
 * the caller is already using.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest

class DownloadShippingLabelFetchCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: DownloadShippingLabelRequest
) {
    suspend fun execute() = viewModel.repository.downloadShippingLabel(request)
}
