/*
 * Calls the repository's pick-list download with the given request, on whatever dispatcher the
 * caller is already using.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.DownloadShippingLabelRequest

class DownloadPickListFetchCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val request: DownloadShippingLabelRequest
) {
    suspend fun execute() = viewModel.repository.downloadPickList(request)
}
