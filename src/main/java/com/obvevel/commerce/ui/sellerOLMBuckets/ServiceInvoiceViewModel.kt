/*
 * Holds the LiveData streams for invoice availability, the recent download list and file download
 * data, and starts the file-download request. Each stream has a mutable backing property and a
 * second property of the same type that refers to the same object, so a value posted through one
 * is seen through the other. The coroutine classes fill the first two streams through this view
 * model's repository, and downloadFileData fills fileData.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData
import kotlinx.coroutines.launch

class ServiceInvoiceViewModel(val repository: ServiceInvoiceRepository) : ResultViewModel() {

    /**
     * This must be assigned before downloadFileData is called, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingState: SvBaseViewModel

    val availableInvoicesLiveData =
        MutableLiveData<Resource<ApiResponse<AvailableInvoiceResponse>>>()
    /**
     * This is the same instance as availableInvoicesLiveData, exposed under a second name.
     */
    val availableInvoices: MutableLiveData<Resource<ApiResponse<AvailableInvoiceResponse>>> =
        availableInvoicesLiveData

    val recentDownloadedInvoicesLiveData =
        MutableLiveData<Resource<ApiResponse<ArrayList<RecentDownloadedInvoiceData>>>>()
    val recentDownloadedInvoices: MutableLiveData<Resource<ApiResponse<ArrayList<RecentDownloadedInvoiceData>>>> =
        recentDownloadedInvoicesLiveData

    val fileDataLiveData = MutableLiveData<Resource<ApiResponse<RecentDownloadedInvoiceData>>>()
    val fileData: MutableLiveData<Resource<ApiResponse<RecentDownloadedInvoiceData>>> = fileDataLiveData

    fun downloadFileData(fileKey: String, fileName: String, fileType: String) {
        // Loading is switched on synchronously, before the coroutine is launched, so it is already
        // set when the request begins.
        loadingState.setLoading(true)
        // viewModelScope cancels this request if the view model is cleared before it completes.
        viewModelScope.launch {
            h.h(
                repository.getFileDataForDownload(
                    fileKey = fileKey, fileName = fileName, fileType = fileType
                ),
                fileDataLiveData
            )
        }
    }
}
