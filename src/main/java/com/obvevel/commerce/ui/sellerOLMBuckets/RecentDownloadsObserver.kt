/*
 * Shows the recently downloaded invoices. A successful, non-empty response gets a new vertical
 * list adapter whose row taps go to InvoiceItemClickListener. A failure, or a null or empty list,
 * switches the screen to its empty state.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import androidx.recyclerview.widget.LinearLayoutManager
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.adaptors.RecentInvoiceAdapter
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData

class RecentDownloadsObserver(private val activity: ServiceInvoiceActivity) :
    (Resource<ApiResponse<ArrayList<RecentDownloadedInvoiceData>?>?>, ApiResponse<ArrayList<RecentDownloadedInvoiceData>?>) -> Unit {
    override fun invoke(
        resource: Resource<ApiResponse<ArrayList<RecentDownloadedInvoiceData>?>?>,
        response: ApiResponse<ArrayList<RecentDownloadedInvoiceData>?>,
    ) {
        if (response.isSuccess &&
            !response.data.isNullOrEmpty()
        ) {
            // A new adapter and layout manager replace the previous ones on each successful
            // emission, so the list shows only the latest response.
            response.data?.let { list ->
                val recentInvoiceAdapter =
                    RecentInvoiceAdapter(list, InvoiceItemClickListener(activity))
                activity.serviceBinding.recyclerView.apply {
                    layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
                    adapter = recentInvoiceAdapter
                }
            }
        } else {
            ServiceInvoiceActivity.showEmptyState(activity)
        }
    }
}
