/*
 * Holds the state for an SME profile screen: each public method starts repository work or a task
 * object, and the result lands in a LiveData holder that the UI observes. Fetch methods switch the
 * shared loader on, await the repository inside viewModelScope, then switch it off. Update and
 * upload methods either launch a task in viewModelScope or, when suspending, run it in the
 * caller's coroutine. Many properties are aliases, lazy delegates and plain copies that point at
 * the same holder instance, and the loader must be assigned before any method that uses it is
 * called.
 */
package com.obvevel.commerce.ui.smeprofile

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.sme.DeleteAccount
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.media.MediaRepository
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import kotlinx.coroutines.launch
import com.obvevel.commerce.api.model.bank.BankAccountDetails
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.post.BankDetail
import com.obvevel.commerce.api.model.post.CompanyDetails
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload
import com.obvevel.commerce.api.model.post.onboarding.PreferencePayload
import com.obvevel.commerce.api.model.profiledetails.FileUploadResponse
import com.obvevel.commerce.api.model.sme.profile.AccountDeleteDataModel
import com.obvevel.commerce.base.model.SvTask
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import java.io.File

/**
 * Either name can be used for the class; both refer to the same type.
 */
typealias SMEProfileViewModel = SmeProfileViewModel

/**
 * Takes its three repositories through the constructor, and the task objects below are given this
 * instance rather than single holders.
 */
class SmeProfileViewModel(
    val mediaRepository: MediaRepository,
    val smeRepository: SMEProfileRepository,
    val orderRepository: OrderRepository
) : ResultViewModel() {

    // The holders that the update and upload tasks post to; the properties below read them.
    val personalDetailsLazy = lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    val companyDetailsLazy = lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    val uploadLogoLazy = lazy { MutableLiveData<Resource<ApiResponse<FileUploadResponse>>>() }
    /**
     * uploadLogoLazy, uploadCompanyImageLazy and listLiveData all resolve to one Lazy and so one
     * holder, so anything posted for one is seen by observers of the others.
     */
    val uploadCompanyImageLazy = uploadLogoLazy
    val updateBankLiveLazy = lazy { MutableLiveData<Resource<ApiResponse<BankAccountDetails>>>() }
    val uploadChequeLazy = lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    /**
     * Unlike its neighbours, this holder carries a bare ApiResponse without a Resource wrapper.
     */
    val addressLazy = lazy { MutableLiveData<ApiResponse<BankAccountDetails>>() }
    val updatePrefLazy = lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    val orderLazy = lazy { MutableLiveData<Resource<ApiResponse<SmeProfile>>>() }

    val profileLiveData by lazy { MutableLiveData<Resource<ApiResponse<SmeProfile>>>() }
    /**
     * Each delegate reads the named Lazy, so addressLiveData is the addressLazy holder and
     * configLiveData is the personalDetailsLazy holder; the pairing follows the delegate, not the
     * names.
     */
    val addressLiveData by addressLazy
    val configLiveData by personalDetailsLazy
    val selfLiveData by updateBankLiveLazy
    val statusLiveData by uploadChequeLazy
    val documentLiveData by updatePrefLazy
    val deleteLiveData by companyDetailsLazy

    val addressResponseView: MutableLiveData<Resource<ApiResponse<Address>>> =
        androidx.appcompat.graphics.drawable.a.b()
    val addressListView: MutableLiveData<Resource<ApiResponse<List<OnboardingAddress>>>> =
        MutableLiveData()
    val addressDeleteView: MutableLiveData<Resource<ApiResponse<OnboardingAddress>>> =
        MutableLiveData()
    val addressConfigView: MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>> =
        MutableLiveData()
    val otpVerifyView: MutableLiveData<Resource<ApiResponse<VerifyOTPData>>> = MutableLiveData()
    val deleteAccountView: MutableLiveData<Resource<ApiResponse<DeleteAccount>>> = MutableLiveData()
    val changeView: MutableLiveData<Resource<ApiResponse<String>>> = MutableLiveData()
    val resetView: MutableLiveData<Resource<ApiResponse<String>>> = MutableLiveData()
    val orderLiveData by orderLazy
    val listLiveData by uploadLogoLazy
    val resultLiveData by lazy { MutableLiveData<Resource<ApiResponse<Any>>>() }
    val selfProfileLiveData by lazy { MutableLiveData<Resource<ApiResponse<SmeProfile>>>() }


    /**
     * Reading the delegates here forces every lazy holder used below to be created during
     * construction, and each alias is the same object as its source (profileData ===
     * profileLiveData), so observing either sees the same posts.
     */
    val profileData = profileLiveData
    val addressData = addressLiveData
    val configData = configLiveData
    val selfData = selfLiveData
    val statusData = statusLiveData
    val documentData = documentLiveData
    val deleteData = deleteLiveData
    val addressResponse = addressResponseView
    val addressListResult = addressListView
    val addressDeleteResult = addressDeleteView
    val addressConfigResult = addressConfigView
    val otpVerifyResult = otpVerifyView
    val deleteAccountResult = deleteAccountView
    val changeResult = changeView
    val resetResult = resetView
    val orderResult = orderLiveData
    val listData = listLiveData
    val selfProfileData = selfProfileLiveData
    /**
     * Must be assigned before any fetch or delete method runs, because reading it unset throws
     * UninitializedPropertyAccessException; here it only carries the loading flag.
     */
    lateinit var loader: SvBaseViewModel
    var profileResponse: ApiResponse<SmeProfile>? = null




    val otpView: MutableLiveData<Resource<ApiResponse<ReadOTPData>>> = MutableLiveData()
    val otpResponse = otpView

    @JvmField val documentsView: MutableLiveData<ApiResponse<MyDocumentData>> = MutableLiveData()
    val documentsResult = documentsView



    /**
     * Turns the loader on synchronously before launching, so the UI shows loading even before the
     * coroutine starts.
     */
    fun deleteAddressById(addressId: String) {
        loader.setLoading(true)
        viewModelScope.launch {
            android.support.v4.media.session.h.h(
                smeRepository.deleteAddressFromList(addressId),
                addressDeleteView
            )
            // Runs only after the h.h call returns, so the loader stays on until the result has
            // been handed over with addressDeleteView.
            loader.setLoading(false)
        }
    }


    fun fetchAddressList(id: String) {
        loader.setLoading(true)
        viewModelScope.launch {
            android.support.v4.media.session.h.h(
                smeRepository.fetchAddressList(id),
                addressListView
            )
            loader.setLoading(false)
        }
    }

    /**
     * Unlike the other fetches, this clears the loader before posting, and postValue delivers on
     * the main thread later, so observers see loading end before the documents arrive.
     */
    fun fetchMyDocuments() {
        loader.setLoading(true)
        viewModelScope.launch {
            val response = smeRepository.fetchMyDocuments()
            loader.setLoading(false)
            documentsView.postValue(response)
        }
    }


    /**
     * Passing false refreshes silently: the loader is neither set nor cleared, so an outer loading
     * state is left untouched.
     */
    fun fetchProfileDetails(showLoading: Boolean) {
        if (showLoading) {
            loader.setLoading(true)
        }
        viewModelScope.launch {
            android.support.v4.media.session.h.h(
                smeRepository.fetchProfileDetails(),
                profileLiveData
            )
            if (showLoading) {
                loader.setLoading(false)
            }
        }
    }

    /**
     * fetchAddressConfig forwards here, so both names share this loader handling and the
     * addressConfigView holder.
     */
    fun getAddressConfig(id: String) {
        loader.setLoading(true)
        viewModelScope.launch {
            android.support.v4.media.session.h.h(
                smeRepository.getAddressConfig(id),
                addressConfigView
            )
            loader.setLoading(false)
        }

    }

    fun fetchSelfSmeProfile() {
        // With no stored org id the call returns before touching the loader, so no request is made
        // and selfProfileLiveData keeps its last value.
        if (Pref.getOrgId().isEmpty()) {
            return
        }
        loader.setLoading(true)
        viewModelScope.launch {
            // Uses the same repository call as fetchProfileDetails but writes to
            // selfProfileLiveData, keeping this result apart from profileLiveData.
            android.support.v4.media.session.h.h(
                smeRepository.fetchProfileDetails(),
                selfProfileLiveData
            )
            loader.setLoading(false)
        }
    }



    fun trackTask(task: SvTask) = postResult(task)

    /**
     * Suspends the caller until the task finishes, so the caller's coroutine scope, not
     * viewModelScope, governs cancellation.
     */
    suspend fun updatePersonalDetails(details: PersonalDetails) = UpdatePersonalDetails(this, details)()

    /**
     * Returns at once; the task runs in viewModelScope and is cancelled when the ViewModel is
     * cleared.
     */
    fun updateCompanyDetails(details: CompanyDetails) {
        viewModelScope.launch { UpdateCompanyDetails(this@SmeProfileViewModel, details)() }
    }

    suspend fun updatePrefDetails(payload: PreferencePayload) = UpdatePrefDetails(this, payload)()

    suspend fun updateBusinessCategories(payload: BusinessCategoryPayload) =
        UpdateBusinessCategories(this, payload)()

    fun uploadFiles(file: File) {
        viewModelScope.launch { UploadLogo(this@SmeProfileViewModel, imagePart(file))() }
    }

    fun uploadCompanyImage(file: File) {
        viewModelScope.launch { UploadCompanyImage(this@SmeProfileViewModel, imagePart(file))() }
    }

    private fun imagePart(file: File) =
        MultipartBody.Part.createFormData("file", file.name, file.asRequestBody("image/*".toMediaType()))

    fun getBankDetails() {
        viewModelScope.launch { getBankDetailsCont() }
    }

    fun updateBankDetails(bankDetail: BankDetail) {
        viewModelScope.launch { UpdateBankDetails(this@SmeProfileViewModel, bankDetail)() }
    }

    /**
     * The cheque goes to its task as a raw File, not through imagePart.
     */
    fun uploadCancelledCheque(file: File) {
        viewModelScope.launch { UploadCheque(this@SmeProfileViewModel, file)() }
    }

    fun fetchAddressConfig(id: String) = getAddressConfig(id)

    fun deleteAddress(addressId: String) = deleteAddressById(addressId)

    fun fetchSellerProfile() {
        viewModelScope.launch { fetchSellerRevampDetailsCont() }
    }

    /**
     * Suspends the caller; its result is whatever checkDeleteAccountPendingOrderCont yields.
     */
    suspend fun checkDeleteAccountPendingOrder() = checkDeleteAccountPendingOrderCont()

    fun requestOtp(phone: String) {
        viewModelScope.launch { OtpDeleteAccountCoroutine(this@SmeProfileViewModel, phone)() }
    }

    fun verifyOtp(body: RequestOtpBody) {
        // Calls validate on the task rather than invoking it like the other task objects.
        viewModelScope.launch { ValidateOtpDeleteAccount(this@SmeProfileViewModel, body).validate() }
    }

    fun deleteAccount(model: AccountDeleteDataModel) {
        viewModelScope.launch { deleteAccountRequestCont(model) }
    }
}
