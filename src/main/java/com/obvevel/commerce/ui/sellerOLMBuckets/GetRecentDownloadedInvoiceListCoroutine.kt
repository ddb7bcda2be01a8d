/*
 * Fetches the recent download list on the caller's dispatcher and passes it to h.h with
 * recentDownloadedInvoicesLiveData.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import android.support.v4.media.session.h

class GetRecentDownloadedInvoiceListCoroutine(private val viewModel: ServiceInvoiceViewModel) {
    suspend fun run() {
        h.h(viewModel.repository.getRecentDownloadedInvoiceList(), viewModel.recentDownloadedInvoicesLiveData)
    }
}
