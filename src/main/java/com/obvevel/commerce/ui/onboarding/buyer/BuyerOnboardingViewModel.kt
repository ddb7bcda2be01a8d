/*
 * ViewModel for buyer onboarding: it loads the buyer document list and the organisation's customer
 * record, uploads KYC files and sends auto-approve declarations through the repository. Each call
 * runs in a launched coroutine and publishes its result to a LiveData that screens observe. Upload
 * and declaration responses are passed to h.h along with their target LiveData. The upload takes
 * its document type from currentDocumentData, so a document should be posted there before
 * uploadKyc is called.
 */
package com.obvevel.commerce.ui.onboarding.buyer

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.api.model.onboarding.revamped.Customer
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingAutoApproveStatus
import com.obvevel.commerce.api.model.onboarding.revamped.OnboardingDocument
import com.obvevel.commerce.api.model.onboarding.revamped.OrgCustomer
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommerceRepository
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyerOnboardingViewModel  (
    val repository: RevampedOnboardingRepository,
    val commerceRepository: CommerceRepository
) : ResultViewModel() {

    var isLoading = false

    @JvmField
    val pendingFile = MutableLiveData<File>()
    /**
     * Each property ending in View points to the same LiveData instance as its backing field, so a
     * value posted to one is seen through the other.
     */
    val pendingFileView: MutableLiveData<File> = pendingFile

    val uploadedFile = MutableLiveData<File>()
    val uploadedFileView: MutableLiveData<File> = uploadedFile

    private val orgCustomerResult = MutableLiveData<Resource<ApiResponse<OrgCustomer>>>()
    val orgCustomerResultView: MutableLiveData<Resource<ApiResponse<OrgCustomer>>> = orgCustomerResult

    private val customerResult = MutableLiveData<Resource<ApiResponse<Customer>>>()
    val customerResultView: MutableLiveData<Resource<ApiResponse<Customer>>> = customerResult

    private val orgCustomerResponse = MutableLiveData<ApiResponse<OrgCustomer>>()
    val orgCustomerResponseView: MutableLiveData<ApiResponse<OrgCustomer>> = orgCustomerResponse

    val addressesResponse = MutableLiveData<ApiResponse<List<Address>>>()
    val addressesResponseView: MutableLiveData<ApiResponse<List<Address>>> = addressesResponse

    val kycResult = MutableLiveData<Resource<ApiResponse<Customer>>?>()

    val documentListResponse = MutableLiveData<ApiResponse<List<OnboardingDocument>>>()
    val documentListResponseView: MutableLiveData<ApiResponse<List<OnboardingDocument>>> = documentListResponse

    /** The chosen document, which the screens read; the document going on to capture is posted apart, once. */
    @JvmField
    val currentDocument = MutableLiveData<OnboardingDocument?>()
    /**
     * uploadKyc reads the document type from this field, not from currentDocument, so a selection
     * must be posted here for its type to reach the upload.
     */
    val currentDocumentData = MutableLiveData<OnboardingDocument?>()
    val currentDocumentView: MutableLiveData<OnboardingDocument?> = currentDocumentData

    private val autoApproveResult = MutableLiveData<Resource<ApiResponse<OnboardingAutoApproveStatus>>>()
    val autoApproveResultView: MutableLiveData<Resource<ApiResponse<OnboardingAutoApproveStatus>>> = autoApproveResult

    // ─── Fetch Document List ─────────────────────────────────────────────────────

    fun fetchDocumentList() {
        launch {
            // The repository call runs on the IO dispatcher, and postValue delivers the result to
            // observers on the main thread.
            val response = withContext(Dispatchers.IO) {
                repository.getDocumentList("BUYER")
            }
            documentListResponse.postValue(response)
        }
    }

    // ─── Get Org Customer ────────────────────────────────────────────────────────

    fun getOrgCustomer() {
        val orgId = Pref.getOrgId()
        // When no org id is stored, nothing is posted, so observers of orgCustomerResponseView
        // keep whatever value they last had.
        if (orgId.isEmpty()) return
        launch {
            val response = repository.getCustomerOrg(orgId)
            orgCustomerResponse.postValue(response)
        }
    }

    fun confirmKyc(kycDetail: KycDetail) {
        // Hands this view model and the detail to confirmKycRoutine inside a coroutine, so
        // confirmKyc returns before the work finishes.
        launch { confirmKycRoutine(this@BuyerOnboardingViewModel, kycDetail) }
    }

    // ─── Upload KYC ──────────────────────────────────────────────────────────────

    fun uploadKyc(file: File, countryAlpha3: String, orgId: String) {
        if (!file.exists()) return
        // The file is posted before the upload starts, so observers see it even if the request
        // later fails.
        uploadedFile.postValue(file)
        if (file.exists()) {
            // With no document selected, an empty type is sent.
            val docType = currentDocumentData.value?.type ?: ""
            launch {
                val response = repository.uploadBuyerKyc(docType, file, countryAlpha3, orgId)
                // The response goes to h.h with orgCustomerResult, which observers read through
                // orgCustomerResultView.
                h.h(response, orgCustomerResult)
            }
        }
    }

    /**
     * The declaration text and type are passed through without checks, including empty ones.
     */
    fun submitAutoApproveDeclaration(consentDescription: String, consentType: String) {
        launch {
            val response = repository.submitAutoApprove(consentDescription, consentType)
            // The response goes to h.h with autoApproveResult, which screens observe through
            // autoApproveResultView.
            h.h(response, autoApproveResult)
        }
    }

}
