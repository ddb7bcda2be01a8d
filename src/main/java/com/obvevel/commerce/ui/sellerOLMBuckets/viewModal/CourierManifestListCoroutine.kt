/*
 * Fetches the courier partner list on the IO dispatcher, then, back on the caller's context,
 * passes the response with mutableFtlState to h.h.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun CourierManifestListCoroutine(
    viewModel: SellerBucketsViewModel
) {
    viewModel.run {
        val courierManifestListResponse = withContext(Dispatchers.IO) {
            repository.getCourierPartnersList()
        }

        h.h(courierManifestListResponse, mutableFtlState)
    }
}
