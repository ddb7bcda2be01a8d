/*
 * Holds the onboarding screen's observable state and starts each backend call in a coroutine. Each
 * public entry point launches a coroutine and passes the work to an extension function or to a
 * command object built with this instance. The repositories return results that land in the
 * matching LiveData, which the UI observes. Several public properties are second names for the
 * same MutableLiveData, so a write through either name reaches every observer. OTP requests change
 * both loading flags and the OTP result together, in a set, call, clear order.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.config.LanguageData
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse
import com.obvevel.commerce.api.model.onboarding.otp.ReadOTPData
import com.obvevel.commerce.api.model.onboarding.otp.VerifyOTPData
import com.obvevel.commerce.api.model.onboarding.profile.AdditionalKYCDocUploadResponse
import com.obvevel.commerce.api.model.onboarding.revamped.OnBoardingStepStatus
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.api.model.onboarding.otp.RequestOtpBody
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.terms.TncResponse
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.onboarding.repository.NewOnboardingRepository
import com.obvevel.commerce.ui.onboarding.state.MobileNumberFormState

import android.support.v4.media.session.h

import java.io.File
import java.util.ArrayList

import kotlinx.coroutines.launch

/**
 * Both repositories are public, so the extension functions in this package can call them directly.
 */
class NewOnboardingViewModel(
    val onboardingRepository: NewOnboardingRepository,
    val catalogRepository: CatalogCategoryRepository
) : SvBaseViewModel() {

    var parent: SvBaseViewModel? = null

    /**
     * Shared with resendLoadingState, and requestOtpContinuation raises it only for resends.
     */
    val isResendLoading = MutableLiveData<Boolean>()
    val otpRequestResult = MutableLiveData<Resource<ApiResponse<ReadOTPData>>>()
    /**
     * This is the same object as otpRequestResult, not a copy, and requestOtpContinuation writes
     * through this name.
     */
    val otpRequest = otpRequestResult

    val verifyOtpResult = MutableLiveData<Resource<ApiResponse<VerifyOTPData>>>()
    val verifyOtp = verifyOtpResult

    private val _onboardingState = MutableLiveData<MobileNumberFormState>()
    val onboardingStateData = _onboardingState

    private val _businessCategories = MutableLiveData<ApiResponse<BusinessCategory>>()
    /**
     * Exposes the backing MutableLiveData itself, so fetchBusinessCategoriesContinuation can post
     * to it from outside the class.
     */
    val businessCategories = _businessCategories

    val tncResult = MutableLiveData<ApiResponse<TncResponse>>()

    /**
     * Alias of tncResult, which getTnCDetailsContinuation posts to.
     */
    val tnc = tncResult
    val multiLanguageResult = MutableLiveData<ApiResponse<MultiLanguageResponse>>()

    private val _languages = MutableLiveData<ApiResponse<LanguageData>>()
    val languages = _languages

    @JvmField val stepIndex = MutableLiveData<Int>()
    /**
     * loading3 and resendLoadingState are the OTP loading flags (the base's isLoading is the
     * loading dialog's), which requestOtpContinuation sets and clears.
     */
    val loading3 = MutableLiveData<Boolean>()
    val resendLoadingState = isResendLoading
    /**
     * Alias of multiLanguageResult, which getMultiLanguageStatusContinuation posts to.
     */
    val multiLanguage = multiLanguageResult

    private val _additionalKycUploadResult =
        MutableLiveData<Resource<ApiResponse<AdditionalKYCDocUploadResponse>>>()
    val additionalKycUpload = _additionalKycUploadResult


    private val _onBoardingStatusResult =
        MutableLiveData<Resource<ApiResponse<OnBoardingStepStatus>>>()
    val onBoardingStatus = _onBoardingStatusResult

    private val genericResult =
        MutableLiveData<Resource<ApiResponse<Any>>>()
    val genericResultData = genericResult

    /**
     * It is declared lazy, but the initializer of profileDetailsData on the next line reads it
     * during construction. So the LiveData exists as soon as the instance does.
     */
    val profileDetails by lazy {
        MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    }
    val profileDetailsData = profileDetails

    fun fetchProfileDetails(isSwipeRefreshing: Boolean) {
        viewModelScope.launch {
            val result = onboardingRepository.fetchProfileDetails()
            h.h(result, profileDetails)
        }
    }

    fun requestOtp(isResend: Boolean, phoneNumber: String) {
        // viewModelScope dispatches on the main thread, so the continuation can set LiveData
        // values directly before and after its IO switch.
        viewModelScope.launch { requestOtpContinuation(isResend, phoneNumber) }
    }

    fun validateOtp(body: RequestOtpBody) {
        // ValidateOtp is built with this view model and then executed. SendDeviceData,
        // SetTnCAccepted and SubmitOnBoardingDetails follow the same build-then-execute order.
        viewModelScope.launch { ValidateOtp(this@NewOnboardingViewModel, body).execute() }
    }

    fun getMultiLanguageStatus() {
        viewModelScope.launch { getMultiLanguageStatusContinuation() }
    }

    fun sendDeviceData(deviceData: DeviceData) {
        viewModelScope.launch { SendDeviceData(this@NewOnboardingViewModel, deviceData).execute() }
    }

    fun getTnCDetails() {
        viewModelScope.launch { getTnCDetailsContinuation() }
    }

    fun setTnCAccepted() {
        viewModelScope.launch { SetTnCAccepted(this@NewOnboardingViewModel).execute() }
    }

    fun fetchBusinessCategories() {
        viewModelScope.launch { fetchBusinessCategoriesContinuation() }
    }

    fun submitOnBoardingDetails() {
        viewModelScope.launch { SubmitOnBoardingDetails(this@NewOnboardingViewModel).execute() }
    }

    fun getOnBoardingOrderStatus() {
        // This calls launch directly on this instance rather than on viewModelScope, so the scope
        // and dispatcher come from whatever launch resolves to here.
        launch {
            val result = onboardingRepository.getOnBoardingOrderStatus()
            h.h(result, _onBoardingStatusResult)
        }
    }

    fun uploadAdditionalKYCDocs(
        docType: String,
        docTitle: String,
        docNumber: String,
        docIssuer: String,
        docList: ArrayList<File>
    ) {
        launch {
            // The four text fields and the file list go to the repository unchanged and in the
            // declared order.
            val result = onboardingRepository.uploadAdditionalKYCDocs(
                docType,
                docTitle,
                docNumber,
                docIssuer,
                docList
            )
            h.h(result, additionalKycUpload)
        }
    }

}
