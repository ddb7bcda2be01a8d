/*
 * Turns a successful document-link reply into a file download started through CommerceUtils, named
 * after the fragment's docName plus a timestamp, and registers the download id with the host
 * activity. A failed reply shows its error message in a snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.fragments

import android.net.Uri
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.activity.SvBaseActivity
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.PodDownloadLink
import com.obvevel.commerce.utils.CommerceUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class DocumentDownloadCallback(
    private val fragment: SellerOrderDetailFragment,
) : (@JvmSuppressWildcards Resource<*>, @JvmSuppressWildcards ApiResponse<*>) -> Unit {

    override fun invoke(p1: Resource<*>, p2: ApiResponse<*>) {
        if (p2.isSuccess) {
            val podDownloadLink = p2.data as PodDownloadLink?
            val downloadLink = podDownloadLink?.downloadLink ?: ""
            val downloadUri = Uri.parse(downloadLink)

            // hh is the 12-hour clock and the pattern has no AM/PM field, so the stamp alone does
            // not tell morning from evening. The month abbreviation follows the device locale.
            val dateFormat = SimpleDateFormat("dd-MMM-yy_hh-mm-ss", Locale.getDefault())
            val date = Date()
            val currentDate = dateFormat.format(date)

            // The returned id is handed to the host activity only when it is an SvBaseActivity;
            // otherwise it is dropped.
            val downloadId = CommerceUtils.instance.downloadFile(
                fragment.requireContext(),
                downloadUri,
                "${fragment.docName} $currentDate",
                fragment.docName,
                false, subPath = null,
                addCompleteNotification = true,
            )
            (fragment.activity as? SvBaseActivity)?.addDownloadId(downloadId)
        } else {
            CommerceUtils.instance.showSnackbar(
                p2.getErrorMessage(fragment.requireContext()),
                fragment.binding?.rootLayout, snackbarType = true, isError = true
            )
        }
    }
}
