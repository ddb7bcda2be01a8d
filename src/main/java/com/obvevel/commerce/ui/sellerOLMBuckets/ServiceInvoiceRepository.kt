/*
 * Wraps three SmeApiService calls: invoice availability, data for one downloadable file, and the
 * recent download list, each scoped to the stored organisation id. Each method turns any thrown
 * Exception into an ApiResponse through APIResponseHelper.from, so callers always receive a
 * response value instead of an exception.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.AvailableInvoiceResponse
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals.RecentDownloadedInvoiceData

/**
 * Every call reads Pref.getOrgId() at call time, so each request uses the organisation stored at that
 * moment, not one fixed when the repository was built.
 */
class ServiceInvoiceRepository(private val apiService: SmeApiService) {
    suspend fun getDataForAvailableInvoices(): ApiResponse<AvailableInvoiceResponse> {
        return try {
            apiService.checkInvoiceAvailable(Pref.getOrgId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getFileDataForDownload(
        fileKey: String, fileName: String, fileType: String
    ): ApiResponse<RecentDownloadedInvoiceData> {
        return try {
            // The service takes its arguments in a different order from this method's parameters:
            // fileType first, then fileKey, fileName and the organisation id.
            apiService.getInvoiceDownloadData(fileType, fileKey, fileName, Pref.getOrgId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getRecentDownloadedInvoiceList(): ApiResponse<ArrayList<RecentDownloadedInvoiceData>> {
        return try {
            apiService.getInvoiceDownloadList(Pref.getOrgId())
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
