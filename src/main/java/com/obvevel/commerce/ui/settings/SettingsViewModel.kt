/*
 * Holds the settings screen state and starts repository calls for invoice and inventory
 * preferences. Each read or write publishes its ApiResponse into its own MutableLiveData, through
 * h.h or the loader classes, so the UI observes one LiveData per operation. Fetch and put methods
 * launch in viewModelScope, so they are cancelled when the view model is cleared. The
 * solv-prefixed suspend methods run in the caller's coroutine instead. The loader property must be
 * assigned before fetchInvoicePreference runs.
 */
package com.obvevel.commerce.ui.settings

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.settings.inventory.InventoryPreferencePayload
import com.obvevel.commerce.api.model.settings.invoicepreference.InvoicePreferenceData
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.api.model.post.settings.InvoiceNumberPref
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import kotlinx.coroutines.launch

class SettingsViewModel (
    val repository: SettingsRepository
) : ResultViewModel() {

    /**
     * Must be set before fetchInvoicePreference is called; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loader: SvBaseViewModel

    var isLoading = false
    var selectedInventoryPreference : InventoryPreferencePayload?=null
    var invoiceNumberPrefix: String=""
    var invoiceNumberSuffix: String=""
    var invoiceNumberFormat: String=""
    var invoiceNumberStart: String=""
    var invoiceNumberEnd: String=""
    var invoiceNumberSeries: String=""
    var invoiceNumberLabel: String=""
    var invoiceNumberNote: String=""

    private val mutableInvoicePreference = MutableLiveData<Resource<ApiResponse<InvoicePreferenceData>>>()
    /**
     * The public name refers to the same object as the private field, and its MutableLiveData type
     * lets observers post values too.
     */
    val invoicePreference: MutableLiveData<Resource<ApiResponse<InvoicePreferenceData>>> = mutableInvoicePreference

    val mutableInvoicePreferenceUpdate = MutableLiveData<Resource<ApiResponse<InvoicePreferenceData>>>()
    val invoicePreferenceUpdate : MutableLiveData<Resource<ApiResponse<InvoicePreferenceData>>> = mutableInvoicePreferenceUpdate
    /**
     * Public, not private, because InventoryPreferenceLoader writes to it from outside this class.
     */
    val mutableInventoryPreference = MutableLiveData<Resource<ApiResponse<InventoryPreferencePayload>>>()
    val inventoryPreferenceResult: MutableLiveData<Resource<ApiResponse<InventoryPreferencePayload>>> =mutableInventoryPreference

    val mutableInventoryPreferenceUpdate = MutableLiveData<Resource<ApiResponse<InventoryPreferencePayload>>>()
    val inventoryPreferenceUpdate : MutableLiveData<Resource<ApiResponse<InventoryPreferencePayload>>> = mutableInventoryPreferenceUpdate

    /**
     * Public so SmeInvoicePreferenceLoader can write its response here.
     */
    val mutableSmeInvoicePreference = MutableLiveData<Resource<ApiResponse<SmeInvoicePreferenceData>>>()
    val smeInvoicePreference : MutableLiveData<Resource<ApiResponse<SmeInvoicePreferenceData>>> = mutableSmeInvoicePreference

    fun fetchInvoicePreference(){
        // The loading flag is raised on the calling thread before the request is launched.
        loader.setLoading(true)
        viewModelScope.launch {
            val response = repository.getInvoicePreference()
            h.h(response, mutableInvoicePreference)
        }
    }

    /**
     * Creates a new loader on each call and awaits it in the caller's coroutine, not in
     * viewModelScope.
     */
    suspend fun solvGetSmeInvoicePreference() = SmeInvoicePreferenceLoader(this)()

    /**
     * As a suspend function, this runs in the caller's scope, so cancellation follows the caller.
     */
    suspend fun solvUpdateInvoicePreference(invoicePref: InvoiceNumberPref, invoiceId: String) =
        updateInvoicePreferenceCoroutine(invoicePref, invoiceId)

    fun loadInventoryPreferences() {
        // this@SettingsViewModel is needed because, inside launch, this refers to the
        // CoroutineScope.
        viewModelScope.launch { InventoryPreferenceLoader(this@SettingsViewModel)() }
    }

    fun putInventoryPreference(payload: InventoryPreferencePayload) {
        viewModelScope.launch { putInventoryPreferenceCoroutine(payload) }
    }
}
