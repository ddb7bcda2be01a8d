/*
 * Handles the response to a download-key request. On success it copies the returned file's name
 * and type into the activity, clears isFromItemClick and starts the download. It then turns on
 * loading and relaunches the recent-downloads load in the view model's scope. On failure it shows
 * the response's error message in a snackbar.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData
import com.obvevel.commerce.utils.CommerceUtils
import kotlinx.coroutines.launch

class DownloadKeyObserver(private val activity: ServiceInvoiceActivity) :
    (Resource<ApiResponse<RecentDownloadedInvoiceData?>?>, ApiResponse<RecentDownloadedInvoiceData?>) -> Unit {
    override fun invoke(
        resource: Resource<ApiResponse<RecentDownloadedInvoiceData?>?>,
        response: ApiResponse<RecentDownloadedInvoiceData?>,
    ) {
        if (response.isSuccess) {
            // Handle success case
            response.data?.let {
                val fileKey = it.fileKey
                val fileName = it.fileName
                val fileType = it.fileType
                // The download starts only when key, name and type are all non-null. A null or
                // partial payload skips the download, but the recent list below is still reloaded.
                if (fileKey != null && fileName != null && fileType != null) {
                    activity.fileName = fileName
                    activity.fileType = fileType
                    // With the flag cleared, startInvoiceDownload builds the toast name from the
                    // selected month, year and document kind instead of using fileName.
                    activity.isFromItemClick = false
                    ServiceInvoiceActivity.startInvoiceDownload(activity, fileKey)
                }
            }
            activity.serviceInvoiceViewModel.loadingState.setLoading(true)
            activity.serviceInvoiceViewModel.viewModelScope.launch { GetRecentDownloadedInvoiceListCoroutine(activity.serviceInvoiceViewModel).run() }
        } else {
            // Handle error case
            CommerceUtils.showSnackbar(
                response.getErrorMessage(activity.serviceBinding.recyclerView.context),
                activity.serviceBinding.root, true, true
            )
        }
    }
}
