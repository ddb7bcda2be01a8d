/*
 * Backs the dashboard screen with LiveData streams that repository calls fill. Each public method
 * starts a coroutine, through either the unqualified launch or viewModelScope. It then either
 * calls a repository and stores the response, or hands the view model itself to a named coroutine
 * class and calls its run or execute. Several methods are only other names for one another.
 * Several public properties are other names for one private stream, so observers of any alias see
 * the same values. progressController must be set before the rate-card calls, or before a
 * postEInvoiceInfo call with non-null params.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.catalog.RepeatOrderPayload
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.config.LanguageData
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionData
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.multiLanguage.MultiLanguageResponse
import com.obvevel.commerce.api.model.notification.NotificationResponse
import com.obvevel.commerce.api.model.onboarding.revamped.BasicUserInfo
import com.obvevel.commerce.api.model.paylater.CreditData
import com.obvevel.commerce.api.model.post.PersonalDetails
import com.obvevel.commerce.api.model.paylater.rupifi.RupifiData
import com.obvevel.commerce.api.model.referral.ReferralData
import com.obvevel.commerce.api.model.referral.ReferralMetadata
import com.obvevel.commerce.api.model.sellerslabdiscount.SellerSlabDiscountCount
import com.obvevel.commerce.api.model.terms.SmsConsent
import com.obvevel.commerce.api.model.terms.TncResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommerceRepository
import com.obvevel.commerce.ui.address.repo.AddAddressRepository
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.dashboard.model.AdditionalCommissionConsent
import com.obvevel.commerce.ui.dashboard.model.CategoryAdditionalCommissionData
import com.obvevel.commerce.ui.dashboard.repo.DashboardRepository
import com.obvevel.commerce.ui.dashboard.repo.HomeRepository
import com.obvevel.commerce.ui.onboarding.buyer.RevampedOnboardingRepository
import com.obvevel.commerce.ui.referrals.repo.ReferralRepository
import com.obvevel.commerce.utils.CoroutineDispatchers
import com.obvevel.commerce.api.model.config.UpdateLangReq
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.SmeInvoicePreferenceData
import android.support.v4.media.session.h

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Each call goes to one of the injected repositories. dashboardRepo serves the rate card, seller
 * info and reorder; dashboardDataRepo serves credit details and e-invoice posts; catalogRepo
 * serves business categories; commonRepo serves preference updates.
 */
class DashboardViewModel(
        val utilsHelper: CoroutineDispatchers,
        val referralRepo: ReferralRepository,
        val dashboardRepo: DashboardRepository,
        val commonRepo: CommerceRepository,
        val dashboardDataRepo: HomeRepository,
    val addressRepo: AddAddressRepository,
        val catalogRepo: CatalogCategoryRepository,
        val buyerOnboardingRepo: RevampedOnboardingRepository

) : ResultViewModel() {
    /**
     * Reading this before it, or baseViewModel, is assigned throws
     * UninitializedPropertyAccessException. The screen must set it before calling
     * getRateCardStatus, postRateCardStatus, or postEInvoiceInfo with non-null params.
     */
    lateinit var progressController: SvBaseViewModel

    /**
     * Each stream is a private MutableLiveData with a public name beside it. The public name is
     * inferred as MutableLiveData too, so it is the same object and can also be written.
     */
    private val _creditResponse = MutableLiveData<ApiResponse<CreditData>>()
    val creditResponse = _creditResponse

    private val _tncResponse = MutableLiveData<ApiResponse<TncResponse>>()
    val tncResponse = _tncResponse

    private val _multiLanguageResponse = MutableLiveData<ApiResponse<MultiLanguageResponse>>()
    val multiLanguageResponse = _multiLanguageResponse

    private val _smsConsent = MutableLiveData<ApiResponse<SmsConsent>>()
    val smsConsent = _smsConsent

    /**
     * Wrapped in Resource, unlike most streams here, which hold the ApiResponse alone.
     */
    private val _notificationResponse = MutableLiveData<Resource<ApiResponse<NotificationResponse>>>()
    val notificationResponse = _notificationResponse

    private val _businessCategory = MutableLiveData<ApiResponse<BusinessCategory>?>()
    val businessCategory = _businessCategory

    private val _basicUserInfo = MutableLiveData<ApiResponse<BasicUserInfo>?>()
    val basicUserInfo = _basicUserInfo

    private val _referralMetadata = MutableLiveData<ApiResponse<ReferralMetadata>?>()
    val referralMetadata = _referralMetadata

    private val _referralData = MutableLiveData<ApiResponse<ReferralData>?>()
    val referralData = _referralData

    /**
     * Holds ReferralData like _referralData but is a separate stream; it is exposed again as
     * applyReferralLiveData.
     */
    private val _referralDetail = MutableLiveData<ApiResponse<ReferralData>?>()
    val referralDetail = _referralDetail

    private val _sellerSlabCount = MutableLiveData<Resource<ApiResponse<SellerSlabDiscountCount>>?>()
    val sellerSlabCount = _sellerSlabCount

    private val _languageData = MutableLiveData<ApiResponse<LanguageData>>()
    val languageData = _languageData

    private val _commissionStatus = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionStatus = _commissionStatus

    private val _categoriesData = MutableLiveData<ApiResponse<CategoriesData>>()
    val categoriesData = _categoriesData

    /**
     * Kept apart from _commissionStatus, so the status read by getRateCardStatus and the result of
     * postRateCardStatus reach different observers.
     */
    private val _commissionStatusPost = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionStatusPost = _commissionStatusPost

    private val _repeatOrderResponse = MutableLiveData<ApiResponse<Any>?>()
    val repeatOrderResponse = _repeatOrderResponse

    private val _eInvoiceInfo = MutableLiveData<ApiResponse<EInvoiceInfoData>>()
    val eInvoiceInfo = _eInvoiceInfo

    private val _eInvoiceInfoUpdate = MutableLiveData<ApiResponse<EInvoiceInfoData>>()
    val eInvoiceInfoUpdate = _eInvoiceInfoUpdate

    private val _eInvoicePost = MutableLiveData<ApiResponse<EInvoiceInfoData>>()
    val eInvoicePost = _eInvoicePost

    private val _eInvoiceSubmit = MutableLiveData<ApiResponse<EInvoiceInfoData>>()
    val eInvoiceSubmit = _eInvoiceSubmit

    private val _pincodeInfo = MutableLiveData<ApiResponse<PincodeInfo>?>()
    val pincodeInfo = _pincodeInfo

    private val _rupifiData = MutableLiveData<Resource<ApiResponse<RupifiData>>>()
    val rupifiData = _rupifiData

    private val _repeatOrderResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val repeatOrderResult = _repeatOrderResult

    private val _solvCommissionData = MutableLiveData<ApiResponse<SolvCommissionData>>()
    val solvCommissionData = _solvCommissionData

    private val _dashboardItems = MutableLiveData<ApiResponse<AdditionalCommissionConsent>>()
    val dashboardItems = _dashboardItems

    private val _genericResult = MutableLiveData<ApiResponse<Any>>()
    val genericResult = _genericResult

    private val _dashboardModelList = MutableLiveData<ApiResponse<ArrayList<CategoryAdditionalCommissionData>>>()
    val dashboardModelList = _dashboardModelList

    // The names under which the dashboard, its fragments and sheets reach the streams above
    val creditResponseLive = _creditResponse
    /**
     * creditResponse, creditResponseLive, creditDetails and payLaterStatusLiveData are all one
     * object, so the single assignment in getPayLaterInfo reaches observers of all four.
     */
    val creditDetails = _creditResponse
    val payLaterStatusLiveData = _creditResponse
    val commissionStatusLive = _commissionStatus
    val commissionStatusPostLive = _commissionStatusPost
    val dashboardItemsLive = _dashboardItems
    val genericResultLive = _genericResult
    val dashboardModelListLive = _dashboardModelList
    val categoriesDataLive = _categoriesData
    val solvCommissionDataLive = _solvCommissionData
    val repeatOrderResultLive = _repeatOrderResult
    /**
     * repeatOrderResultLive and repeatOrderCartResponse both point at _repeatOrderResult, the
     * stream passed to h.h in repeatReorderCart.
     */
    val repeatOrderCartResponse = _repeatOrderResult
    val notificationResponseLive = _notificationResponse
    val multiLanguageResponseLive = _multiLanguageResponse
    val languageDataLive = _languageData
    val categoriesLiveData = _businessCategory
    val referralMetadataLiveData = _referralMetadata
    val referralDataLiveData = _referralData
    val applyReferralLiveData = _referralDetail
    val sellerSlabLiveData = _sellerSlabCount
    val userDetailsLiveData = _basicUserInfo
    val smsConsentLiveData = _smsConsent
    val rupifiStatusLiveData = _rupifiData
    /** Asks the dashboard to open the e-invoice sheet. */
    val eInvoiceLiveData = MutableLiveData<Boolean>()
    /**
     * These streams have no private backing field. updatePreferenceResponse,
     * updateCategoryLiveData, sellerInfoLiveData and expendFlagData are set directly in
     * updatePreference, updateCategory, getSellerInfo and generateReminders.
     */
    val updatePreferenceResponse = MutableLiveData<ApiResponse<Any>>()
    val updateCategoryLiveData = MutableLiveData<ApiResponse<Any>>()
    val errorLiveData = MutableLiveData<String>()
    val sellerInfoLiveData = MutableLiveData<ApiResponse<SmeInvoicePreferenceData>>()
    val expendFlagData = MutableLiveData<Boolean>()
    val showUncpsMessage = MutableLiveData<Boolean>()

    /** The screen's loading controller, under the name the dashboard sets it by. */
    var baseViewModel: SvBaseViewModel
        get() = progressController
        set(value) {
            // Assigning here is what initializes the lateinit field; the getter above throws until
            // a value has been set.
            progressController = value
        }

    /**
     * The first loads of the dashboard: the e-invoice preference (eInvoiceInfoUpdate, which prompts
     * when none is stored), the pay-later card, the terms and SMS consent state.
     */
    fun loadDashboardData() {
        // The three loads start as separate coroutines and nothing orders them, so the e-invoice,
        // credit and terms results may arrive in any order.
        getEInvoiceInfo(false)
        getPayLaterInfo()
        launch { GetTncStatusCoroutine(this@DashboardViewModel).run() }
    }

    /**
     * refresh is passed unchanged to DashboardEInvoiceFetch; loadDashboardData calls this with
     * false.
     */
    fun getEInvoiceInfo(refresh: Boolean) {
        launch { DashboardEInvoiceFetch(refresh, this@DashboardViewModel).run() }
    }

    /** A prompt closed without details is stored as a declined preference, so it is not asked again. */
    fun updateEInvoiceStatus() {
        launch { PostEInvoiceSkipInfoCoroutine(this@DashboardViewModel, "", "", false, false).run() }
    }

    /**
     * Same call as getPayLaterInfo; its result lands in _creditResponse and every alias of it.
     */
    fun fetchCreditDetails() = getPayLaterInfo()

    fun fetchUserDetails() {
        launch { FetchBasicUserJob(this@DashboardViewModel).run() }
    }

    fun refreshProfileStatus() = fetchUserDetails()

    /** Saves the account details of the dashboard's sheet; updatePreferenceResponse reports it. */
    fun updatePreference(details: PersonalDetails) {
        // setValue must run on the main thread, so this assignment relies on the unqualified
        // launch resuming there after the repository call returns.
        launch { updatePreferenceResponse.value = commonRepo.updatePreference(details) }
    }

    fun fetchCategories() = fetchBusinessCategories()

    /** Stores the chosen business category for the buyer; updateCategoryLiveData reports it. */
    fun updateCategory(categoryId: String) {
        launch {
            UpdateBusinessCategoryCoroutine(categoryId, this@DashboardViewModel).run()
            // Set only after run returns, to an ApiResponse wrapping a bare Any(), so observers
            // learn that the call finished but get no data from it.
            updateCategoryLiveData.value = ApiResponse(Any())
        }
    }

    fun applyReferralCode(code: String) {
        launch { ApplyReferralCodeCoroutine(this@DashboardViewModel, code).execute() }
    }

    fun getReferralMetadata() {
        launch { fetchReferralMetadata() }
    }

    fun getReferralData() {
        launch { fetchReferralData() }
    }

    fun getSellerSlab(sellerId: String) {
        launch { FetchSellerDiscountCountJob(this@DashboardViewModel, sellerId).run() }
    }

    fun getSellerInfo() {
        launch { sellerInfoLiveData.value = dashboardRepo.getSellerInfo() }
    }

    /** A seller's standing on the additional-commission consent; dashboardItems carries it. */
    fun fetchSellerStatus() {
        launch { FetchAdditionalCommissionConsentStatusJob(this@DashboardViewModel).run() }
    }

    fun getDashboardItems() {
        launch { FetchAdditionalCommissionDataJob(this@DashboardViewModel).run() }
    }

    /**
     * Same as getDashboardItems.
     */
    fun fetchAdditionalCommissionData() = getDashboardItems()

    fun sendCommissionConsent(consent: AdditionalCommissionConsent) {
        launch { SendCommissionConsentCoroutine(this@DashboardViewModel, consent).run() }
    }

    /** The rate card flow starts from the acceptance status; getSolvCommissionDataForHome follows. */
    fun getRateCardCategories(orgId: String) = getRateCardStatus()

    fun getSolvCommissionDataForHome() {
        launch { fetchRateCardCategories() }
    }

    fun getCategoriesCommissionRates() {
        launch { fetchSolvCategoriesCommissionRates() }
    }

    /** Verification reminders are shown from the seller banner data, so the seller info is refreshed. */
    fun getVerificationReminderStatusData() = getSellerInfo()

    /**
     * Only records show in expendFlagData; no request is made.
     */
    fun generateReminders(show: Boolean) {
        expendFlagData.value = show
    }

    fun saveSmsConsent() {
        launch { SmsConsentGivenCoroutine(this@DashboardViewModel).run() }
    }

    fun checkRupifiStatus() {
        launch { fetchRupifiRepaymentUrl() }
    }

    fun fetchNotifications(pageNumber: String) {
        launch { fetchNotificationList(pageNumber) }
    }

    fun updateLanguage(request: UpdateLangReq) {
        launch { UpdatePrefLangCoroutine(this@DashboardViewModel, request).run() }
    }

    fun fetchLanguages() {
        launch { DashboardLanguageStatusFetch(this@DashboardViewModel).run() }
    }

    fun fetchPincodeInfo(pincode: String) {
        launch { FetchPincodeInfoCoroutine(this@DashboardViewModel, pincode).execute() }
    }

    fun repeatOrder(payload: RepeatOrderPayload) = repeatReorderCart(payload)

    fun acceptTerms() {
        launch { TncAcceptedCoroutine(this@DashboardViewModel).run() }
    }

    fun getRateCardStatus(){
        // Turns the loading indicator on before the request and throws if progressController is
        // unset.
        progressController.setLoading(true)
        // viewModelScope runs on the main dispatcher. postValue queues the response for observers,
        // and if two responses are posted before delivery, only the later one is seen.
        viewModelScope.launch {
            val response = dashboardRepo.rateCardStatus()
            _commissionStatus.postValue(response)
        }
    }

    /**
     * Sends the acceptance request. The answer goes to _commissionStatusPost, so the status stored
     * by getRateCardStatus is not replaced by this call.
     */
    fun postRateCardStatus (body: SolvCommissionTncRequest){
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = dashboardRepo.postRateCardStatus(body)
            _commissionStatusPost.postValue(response)
        }
    }



    fun fetchBusinessCategories() {
        launch {
            // Uses postValue, so the assignment works whatever thread the unqualified launch
            // resumes on.
            _businessCategory.postValue(catalogRepo.getBusinessCategories())
        }
    }


    fun getPayLaterInfo() {
        launch {
            // The credit request runs on the IO dispatcher. withContext then returns to the
            // launching context before the stream is set with value, which must happen on the main
            // thread.
            val response = withContext(Dispatchers.IO) {
                dashboardDataRepo.getCreditDetails()
            }
            _creditResponse.value = response
        }
    }
    /**
     * params and label default to null. reset and user_confirm have no default, so every caller
     * must supply them.
     */
    fun postEInvoiceInfo(params: String? = null,label:String? = null,reset:Boolean,user_confirm:Boolean) {
        launch {
            // The loading indicator is turned on only when params is non-null. For example,
            // postEInvoiceInfo(reset = true, user_confirm = false) sends null params and label and
            // shows no loading.
            params?.let {
                progressController.setLoading(true)
            }
            val response = withContext(Dispatchers.IO) {
                dashboardDataRepo.postEInvoiceInfo(params,label, reset, user_confirm)
            }
            // The result goes to _eInvoicePost, kept apart from the fetch streams eInvoiceInfo and
            // eInvoiceInfoUpdate.
            _eInvoicePost.value = response
        }
    }

    fun repeatReorderCart(
            payload: RepeatOrderPayload
    ) {
        // Uses viewModelScope rather than the unqualified launch used elsewhere, so this coroutine
        // is cancelled when the view model is cleared.
        viewModelScope.launch {
            // The cart request runs on IO. Once back on viewModelScope's main context, the
            // response and _repeatOrderResult are passed to h.h.
            val response = withContext(Dispatchers.IO) { dashboardRepo.repeatReorderCart(payload) }
            h.h(response, _repeatOrderResult)
        }
    }

}
