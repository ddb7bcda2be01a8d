/*
 * Wraps each SmeApiService settings call so callers get an ApiResponse rather than an exception.
 * Reads cover inventory preference, invoice numbering and seller info. Writes send an inventory
 * payload or an InvoiceNumberPref. Every method has the same shape: it awaits the API call, and
 * any Exception thrown is turned into a response by APIResponseHelper.from, so the view model and
 * loaders can handle success and failure along one path.
 */
package com.obvevel.commerce.ui.settings

import com.obvevel.commerce.api.SmeApiService
import com.obvevel.commerce.api.model.APIResponseHelper
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref
import com.obvevel.commerce.api.model.settings.inventory.InventoryPreferencePayload
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData

class SettingsRepository(private val api: SmeApiService) {
    suspend fun getInventoryPreference(): ApiResponse<InventoryPreferencePayload> {
        // If the call throws, the exception becomes the returned ApiResponse, so callers never see
        // a thrown error.
        return try {
            api.getInventoryPreference()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun getInvoicePreference(): ApiResponse<InvoicePreferenceData> {
        return try {
            // The invoice preference read comes from the invoice number schedule endpoint.
            api.getInvoiceNumberSchedule()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }   suspend fun getInvoicePreferenceDetails(): ApiResponse<SmeInvoicePreferenceData> {
        return try {
            // Invoice preference details are read from the seller info endpoint, typed as
            // SmeInvoicePreferenceData.
            api.getSellerInfo()
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun putInventoryPreference(selection:InventoryPreferencePayload): ApiResponse<InventoryPreferencePayload> {
        return try {
            api.updateInventoryPreference(selection)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }

    suspend fun putInvoicePreference(selection:InvoiceNumberPref,type:String): ApiResponse<InvoicePreferenceData> {
        return try {
            // The type string is passed unchanged as the second argument of
            // updateInvoiceConfiguration.
            api.updateInvoiceConfiguration(selection, type)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }suspend fun updateInvoicePreference(selection:InvoiceNumberPref): ApiResponse<InvoicePreferenceData> {
        return try {
            // Unlike putInvoicePreference, this takes no type and goes to the schedule endpoint,
            // so the two writes reach different endpoints.
            api.setInvoiceNumberSchedule(selection)
        } catch (e: Exception) {
            APIResponseHelper.from(e)
        }
    }
}
