package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h

/**
 * Fetches manifest details given the manifest id
 *
 * @param manifestId The id of the manifest
 */
suspend fun SellerBucketsViewModel.getManifestDetail(manifestId: String) {
    // Unlike the other fetches here, this runs on the caller's dispatcher, not Dispatchers.IO.
    val apiResponse = repository.getManifestDetails(manifestId)
    h.h(apiResponse, mutableSettlementData)
}
