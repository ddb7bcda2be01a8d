/*
 * Starts an invoice download when a recent-download row is tapped, and ignores rows whose key,
 * name or type is null. It stores the name and type on the activity and sets isFromItemClick, so
 * the toast shows the row's own file name.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData

class InvoiceItemClickListener(private val activity: ServiceInvoiceActivity) :
    (RecentDownloadedInvoiceData) -> Unit {
    override fun invoke(data: RecentDownloadedInvoiceData) {
        val fileKey = data.fileKey
        val fileName = data.fileName
        val fileType = data.fileType
        if (fileKey != null && fileName != null && fileType != null) {
            activity.fileName = fileName
            activity.fileType = fileType
            activity.isFromItemClick = true
            ServiceInvoiceActivity.startInvoiceDownload(activity, fileKey)
        }
    }
}
