/*
 * Fetches the available-invoice data and the recent download list at the same time on the IO
 * dispatcher, then passes each result with its matching view model LiveData to h.h. Because of
 * coroutineScope, run() suspends until both child requests have finished.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class GetDataForAvailableInvoicesCoroutine(private val viewModel: ServiceInvoiceViewModel) {
    suspend fun run() = coroutineScope {
        // Both async blocks start before the first await, so the two network calls overlap rather
        // than run one after the other.
        val availableInvoicesForService = async(Dispatchers.IO) {
            viewModel.repository.getDataForAvailableInvoices()
        }
        val recentDownloadedInvoices = async(Dispatchers.IO) {
            viewModel.repository.getRecentDownloadedInvoiceList()
        }
        // Both results are awaited before either one is posted.
        val availableInvoicesResult = availableInvoicesForService.await()
        val recentDownloadedInvoicesResult = recentDownloadedInvoices.await()
        h.h(availableInvoicesResult, viewModel.availableInvoicesLiveData)
        h.h(recentDownloadedInvoicesResult, viewModel.recentDownloadedInvoicesLiveData)
    }
}
