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
import android.support.v4.media.session.h

import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Runs the dashboard's network calls and publishes each result on its own LiveData, so every
 * screen section observes only the response it renders.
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
     * Must be assigned before calling getRateCardStatus, postRateCardStatus or postEInvoiceInfo
     * with non-null params; reading it unassigned throws UninitializedPropertyAccessException.
     */
    lateinit var progressController: SvBaseViewModel

    private val _creditResponse = MutableLiveData<ApiResponse<CreditData>>()
    val creditResponse = _creditResponse

    private val _tncResponse = MutableLiveData<ApiResponse<TncResponse>>()
    val tncResponse = _tncResponse

    private val _multiLanguageResponse = MutableLiveData<ApiResponse<MultiLanguageResponse>>()
    val multiLanguageResponse = _multiLanguageResponse

    private val _smsConsent = MutableLiveData<ApiResponse<SmsConsent>>()
    val smsConsent = _smsConsent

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
     * Same type as referralData but a separate stream, so updating one never fires the other's
     * observers.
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

    /**
     * Shows the loading state, then fetches the rate card status into commissionStatus.
     */
    fun getRateCardStatus(){
        progressController.setLoading(true)
        viewModelScope.launch {
            // postValue delivers on the main thread; if several posts land before it runs,
            // observers see only the last response.
            val response = dashboardRepo.rateCardStatus()
            _commissionStatus.postValue(response)
        }
    }

    /**
     * Result goes to commissionStatusPost, separate from commissionStatus, so a submit does not
     * replace the fetched status.
     */
    fun postRateCardStatus (body: SolvCommissionTncRequest){
        progressController.setLoading(true)
        viewModelScope.launch {
            val response = dashboardRepo.postRateCardStatus(body)
            _commissionStatusPost.postValue(response)
        }
    }



    /**
     * Result may be null, which is why businessCategory is declared nullable.
     */
    fun fetchBusinessCategories() {
        launch {
            _businessCategory.postValue(catalogRepo.getBusinessCategories())
        }
    }


    fun getPayLaterInfo() {
        launch {
            // The repository call runs on IO; only the finished response comes back to the
            // launching context.
            val response = withContext(Dispatchers.IO) {
                dashboardDataRepo.getCreditDetails()
            }
            // Assigning value directly, unlike postValue, needs this line to run on the main
            // thread, so it depends on the coroutine resuming there after the IO block.
            _creditResponse.value = response
        }
    }
    /**
     * A null params still sends the request; it only skips showing the loading state.
     */
    fun postEInvoiceInfo(params: String? = null,label:String? = null,reset:Boolean,user_confirm:Boolean) {
        launch {
            // The loading state is shown only when params is non-null.
            params?.let {
                progressController.setLoading(true)
            }
            val response = withContext(Dispatchers.IO) {
                dashboardDataRepo.postEInvoiceInfo(params,label, reset, user_confirm = user_confirm)
            }
            // Same main-thread requirement as getPayLaterInfo, since value is assigned directly.
            _eInvoicePost.value = response
        }
    }

    fun repeatReorderCart(
            payload: RepeatOrderPayload
    ) {
        viewModelScope.launch {
            // viewModelScope runs on the main dispatcher, so the request is moved to IO; the
            // coroutine is cancelled when the ViewModel is cleared.
            val response = withContext(Dispatchers.IO) { dashboardRepo.repeatReorderCart(payload) }
            // The response and repeatOrderResult are passed on together; this method never sets
            // repeatOrderResult directly.
            h.h(response, _repeatOrderResult)
        }
    }

}
