/*
 * Holds the state for the seller slab discount screen. Each fetch or update runs a repository call
 * in a coroutine, then passes the result and the matching private MutableLiveData to
 * ToStringFinisher.postResponse, while observers read the read-only LiveData twins. The fetch
 * methods move the repository work to Dispatchers.IO and resume on Main; the consent and opt-out
 * methods call the repository directly. Paged discounts are returned as a Flow cached in
 * viewModelScope. All other launched work belongs to job, which onCleared cancels.
 */
package com.obvevel.commerce.ui.sellerSlabDiscount.viewModal

import android.support.v4.media.session.ToStringFinisher
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerConsentRequest
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscount
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerDiscountInsight
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.sellerSlabDiscount.repository.SellerSlabsRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow

class SellerSlabViewModel(
    val repository: SellerSlabsRepository
) : ViewModel(), CoroutineScope {

    /**
     * Parent of every coroutine started through launch here. If a child fails, this plain Job is
     * cancelled, and later launches in this scope do not start.
     */
    private val job: CompletableJob = Job()

    /**
     * Main is the base dispatcher, so code after each withContext block resumes on the main
     * thread.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    /**
     * Public and mutable. Only fetchSlabDiscountSummaryOrInsights sets it true; the insights,
     * consent and opt-out calls each post false once they finish.
     */
    var loading = MutableLiveData<Boolean>()
    /**
     * The writable form is handed to the paging source factory in fetchDiscountPages, and
     * observers read it through pageCount.
     */
    private var _pageCount = MutableLiveData<Resource<Int>>()
    val pageCount: LiveData<Resource<Int>> = _pageCount

    private var _discountDetails = MutableLiveData<Resource<ApiResponse<SellerDiscount>>>()
    val discountDetails: LiveData<Resource<ApiResponse<SellerDiscount>>> = _discountDetails

    private var _discountInsights = MutableLiveData<Resource<ApiResponse<SellerDiscountInsight>>>()
    val discountInsights: LiveData<Resource<ApiResponse<SellerDiscountInsight>>> = _discountInsights

    private var _consentResult = MutableLiveData<Resource<ApiResponse<Pair<String, String>>>>()
    val consentResult: LiveData<Resource<ApiResponse<Pair<String, String>>>> = _consentResult

    private var _optOutResult = MutableLiveData<Resource<ApiResponse<Pair<String, String>>>>()
    val optOutResult: LiveData<Resource<ApiResponse<Pair<String, String>>>> = _optOutResult

    fun fetchDiscountPages(
        solvId: String?,
        discountCode:String,
        fromDate:String?,
        toDate:String?
    ): Flow<PagingData<SellerDiscount>> {
        // Page size is 6. Each call builds a new Pager, and cachedIn(viewModelScope) keeps its
        // loaded pages for later collectors until the ViewModel is cleared, separately from job.
        return Pager(PagingConfig(6), pagingSourceFactory = repository.pagesDataSources(_pageCount, solvId, discountCode, fromDate, toDate)).flow.cachedIn(viewModelScope)
    }

    fun fetchSlabDiscountSchemeDetails(schemeId: String, customerId: String) {
        launch {
            // The repository call runs on IO, and the result is posted back on Main.
            val discountDetailsDataObtained = withContext(Dispatchers.IO) {
                repository.fetchSlabDiscountSchemeDetails(
                    schemeId, customerId
                )
            }
            ToStringFinisher.postResponse(discountDetailsDataObtained, _discountDetails)
        }
    }

    fun fetchSlabDiscountSummaryOrInsights(
        solvId: String,
        fromDate: String? = null,
        toDate: String? = null
    ) {
        // Posted before launching. If the repository call throws, the matching false is never
        // posted.
        loading.postValue(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                repository.fetchSlabDiscountSummaryOrInsights(solvId, fromDate, toDate)
            }
            loading.postValue(false)
            ToStringFinisher.postResponse(result, _discountInsights)
        }
    }

    fun updateDiscountConsent(
        consent: String,
        solvId: String,
        optOut: Boolean,
        discountCode: String,
        reasonForRejection: String
    ) {
        launch {
            // A fresh request is built for every call, and reasonForRejection is sent even when
            // optOut is false.
            val sellerConsentRequest = SellerConsentRequest()
            sellerConsentRequest.consent = consent
            sellerConsentRequest.solvId = solvId
            sellerConsentRequest.isOptOut = optOut
            sellerConsentRequest.discountCode = discountCode
            sellerConsentRequest.reasonForRejection = reasonForRejection

            // There is no withContext here, so this repository method is called from the scope's
            // Main context.
            val result = repository.updateDiscountConsent(sellerConsentRequest)

            ToStringFinisher.postResponse(result, _consentResult)

            loading.postValue(false)
        }
    }

    fun updateDiscountOptOut(
        consent: String,
        solvId: String,
        discountCode: String
    ) {
        launch {
            val sellerConsentRequest = SellerConsentRequest()
            sellerConsentRequest.consent = consent
            sellerConsentRequest.solvId = solvId
            // Unlike updateDiscountConsent, isOptOut is always true here, and no rejection reason
            // is set.
            sellerConsentRequest.isOptOut = true
            sellerConsentRequest.discountCode = discountCode

            val result = repository.updateDiscountOptOut(sellerConsentRequest)

            ToStringFinisher.postResponse(result, _optOutResult)

            loading.postValue(false)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels in-flight work started through launch. The paging cache depends on
        // viewModelScope, which the ViewModel clears on its own.
        job.cancel()
    }
}
