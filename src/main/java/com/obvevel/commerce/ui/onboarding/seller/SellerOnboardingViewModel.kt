/*
 * Holds seller onboarding state: each result sits in a mutable LiveData exposed through a
 * read-only LiveData reference to the same object. fetchCustomer and fetchSeller run a repository
 * call on the IO dispatcher inside a coroutine and post the result; SellerOnboardingActivity
 * observes customerData from the first. The other LiveData pairs and the plain fields query,
 * bankDetail, pending and file have no logic here and are read and written directly by callers.
 */
package com.obvevel.commerce.ui.onboarding.seller

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommerceRepository
import com.obvevel.commerce.ui.onboarding.buyer.RevampedOnboardingRepository
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class SellerOnboardingViewModel(
    internal val buyerRepository: RevampedOnboardingRepository,
    internal val repository: CommerceRepository,
    internal val smeProfileRepository: SMEProfileRepository
) : ResultViewModel() {

    /**
     * The public customerData is this same instance typed as LiveData, so observers cannot post
     * values through it.
     */
    internal val customerLiveData = MutableLiveData<ApiResponse<OrgCustomer>>()
    val customerData: LiveData<ApiResponse<OrgCustomer>> = customerLiveData

    internal val orgCustomerLiveData = MutableLiveData<ApiResponse<OrgCustomer>>()
    val orgCustomerData: LiveData<ApiResponse<OrgCustomer>> = orgCustomerLiveData

    internal val documentLiveData = MutableLiveData<OnboardingDocument>()
    val documentData: LiveData<OnboardingDocument> = documentLiveData

    internal val wrappedCustomerLiveData = MutableLiveData<Resource<ApiResponse<OrgCustomer>>>()
    val wrappedCustomerData: LiveData<Resource<ApiResponse<OrgCustomer>>> =
        wrappedCustomerLiveData

    internal val wrappedCustomerResult = MutableLiveData<Resource<ApiResponse<OrgCustomer>>>()
    val wrappedCustomerResultData: LiveData<Resource<ApiResponse<OrgCustomer>>> =
        wrappedCustomerResult

    internal val videoUploadLiveData =
        MutableLiveData<Resource<ApiResponse<VideoUploadResponse>>>()
    val videoUploadData: LiveData<Resource<ApiResponse<VideoUploadResponse>>> =
        videoUploadLiveData

    internal val bankAccountLiveData = MutableLiveData<ApiResponse<BankAccountDetails>>()
    val bankAccountData: LiveData<ApiResponse<BankAccountDetails>> =
        bankAccountLiveData

    private val inventoryViewModelLimit by lazy { MutableLiveData<Any?>() }
    val inventoryViewModelLimitData: LiveData<Any?> = inventoryViewModelLimit


    fun fetchCustomer() {
        val orgId = Pref.getOrgId()
        // An empty org id means no request and no posted value, so observers keep whatever they
        // last received.
        if (orgId.isEmpty()) return

        launch {
            var response: ApiResponse<OrgCustomer>? = null
            // The network call runs on the IO dispatcher; postValue then delivers the result on
            // the main thread, and a null response is posted as it is.
            withContext(Dispatchers.IO) {
                response = buyerRepository.getCustomerOrg(orgId)
            }
            customerLiveData.postValue(response)
        }
    }

    /**
     * Guard so that calling fetchSeller while a request is in flight returns at once instead of
     * starting a second one.
     */
    private var fetching = false

    fun fetchSeller() {
        if (fetching) return
        fetching = true

        launch {
            var result: ApiResponse<OrgCustomer>? = null
            withContext(Dispatchers.IO) {
                result = buyerRepository.getSeller()
            }
            // Cleared before posting, so an observer reacting to the result can call fetchSeller
            // again and be served.
            fetching = false
            orgCustomerLiveData.postValue(result)
        }
    }

    var query = ""
    internal val documentsLiveData = MutableLiveData<ApiResponse<List<OnboardingDocument>>>()
    val documentsData: LiveData<ApiResponse<List<OnboardingDocument>>> = documentsLiveData


    /**
     * Unlike the other pairs, this mutable stream is public, so any caller holding the view model
     * can set its value.
     */
    val liveData = MutableLiveData<Resource<ApiResponse<Any?>>>()
    val liveDataValue: LiveData<Resource<ApiResponse<Any?>>> = liveData

    var bankDetail: BankDetail? = null

    var pending: Boolean = false

    var file: File? = null

}
