/*
 * Backs the purchase-order screens: each public action calls a repository for order, address,
 * promotion, payment-mode, pay-later or product data and hands the outcome to a LiveData that the
 * UI observes. Most actions raise the shared loadingHandler flag, launch on viewModelScope and
 * pass the repository result, together with its target LiveData, to h.h. The promo and
 * address-update actions instead launch in the class's own Main-bound scope, run the repository
 * call on Dispatchers.IO, clear the loading flag and set the value themselves. loadingHandler must
 * be assigned before any action runs, and a few suspend methods delegate to helper objects built
 * around this view model.
 */
package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.dashboard.CommissionStatus
import com.obvevel.commerce.api.model.dashboard.ratecard.CategoriesData
import com.obvevel.commerce.api.model.einvoice.EInvoiceInfoData
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.Order
import com.obvevel.commerce.api.model.order.PaymentMode
import com.obvevel.commerce.api.model.order.PaymentModeResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.paylater.ActivatePayLoad
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.productdetail.CancelData
import com.obvevel.commerce.api.model.productdetail.CancelResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.api.model.purchaseorder.UpdateProductLoad
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.purchaseorder.sendpo.State
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.api.model.dashboard.ratecard.SolvCommissionTncRequest
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.paylater.repo.PayLaterRepository
import com.obvevel.commerce.ui.sme.profile.repo.SmeProfileRepository

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Internal visibility lets other classes in the same module reach the repositories and the
 * internal MutableLiveData fields; private members are reachable only inside this class.
 */
class PurchaseOrderViewModel(internal val purchaseOrderRepo: PurchaseOrderRepository, internal val smeProfileRepo:SmeProfileRepository,internal val orderRepo: OrderRepository,private val payLaterRepo:PayLaterRepository) : ResultViewModel() {
    /**
     * Parent job of the class's own scope. Cancelling it in onCleared stops every coroutine
     * started with a bare launch or with uiScopeContext, which viewModelScope's own cancellation
     * would not reach.
     */
    private val viewModelJob = Job()
    /**
     * Coroutines started in this context resume on the main thread, so LiveData.value can be set
     * directly once withContext returns.
     */
    private val uiScopeContext = viewModelJob + Dispatchers.Main
    /**
     * Reading it before the owner assigns it throws UninitializedPropertyAccessException, and most
     * actions below read it first.
     */
    lateinit var loadingHandler:SvBaseViewModel
    /**
     * Like loadingHandler, reading it before assignment throws.
     */
    lateinit var currentOrgId: String
    /**
     * Overriding coroutineContext makes unqualified launch calls in this class start in
     * uiScopeContext rather than in viewModelScope.
     */
    override val coroutineContext: CoroutineContext
        get() = uiScopeContext
    /**
     * Each operation pairs a private or internal MutableLiveData written by this class with a
     * read-only LiveData getter for observers. Resource-wrapped streams are passed to h.h, while
     * bare ApiResponse streams are set directly; internal ones can also be written from elsewhere
     * in the module.
     */
    private val _activatePayLaterResult = MutableLiveData<Resource<ApiResponse<ActivateResponse>>>()
    val activatePayLaterLiveData: LiveData<Resource<ApiResponse<ActivateResponse>>> get() = _activatePayLaterResult

    private val _orderResult = MutableLiveData<Resource<ApiResponse<Order>>>()
    val orderLiveData: LiveData<Resource<ApiResponse<Order>>> get() = _orderResult

    private val _paymentModeResult= MutableLiveData<Resource<ApiResponse<PoData>>>()
    val paymentModeLiveData: LiveData<Resource<ApiResponse<PoData>>> get() = _paymentModeResult

    internal val _defaultPaymentModeResult = MutableLiveData<Resource<ApiResponse<PaymentModeResponse>>>()
    val defaultPaymentModeLiveData: LiveData<Resource<ApiResponse<PaymentModeResponse>>> get() = _defaultPaymentModeResult

    private val _pdResult= MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetailLiveData: LiveData<Resource<ApiResponse<ProductDetailsResponse>>> get() = _pdResult

    private val _applyPromoResult= MutableLiveData<ApiResponse<PoData>>()
    val applyPromoLiveData: LiveData<ApiResponse<PoData>> get() = _applyPromoResult

    private val _removePromoResult= MutableLiveData<ApiResponse<PoData>>()
    val removePromoLiveData: LiveData<ApiResponse<PoData>> get() = _removePromoResult

    private val _availablePromosResult= MutableLiveData<ApiResponse<ArrayList<Promotion>>>()
    val availablePromosLiveData: LiveData<ApiResponse<ArrayList<Promotion>>> get() = _availablePromosResult

    internal val _promoGroupResult = MutableLiveData<ApiResponse<ArrayList<PromotionGroupItem>>>()
    val promotionGroupLiveData: LiveData<ApiResponse<ArrayList<PromotionGroupItem>>> get() = _promoGroupResult


    private val _serviceabilityResult= MutableLiveData<Resource<ApiResponse<Serviceability>>>()
    val serviceabilityLiveData: LiveData<Resource<ApiResponse<Serviceability>>> get() = _serviceabilityResult

    private val _pendingResult= MutableLiveData<Any>()
    private val _defaultAddressResult= MutableLiveData<Resource<ApiResponse<Address>>>()
    val defaultAddressLiveData: LiveData<Resource<ApiResponse<Address>>> get() = _defaultAddressResult

    private val _addressListResult= MutableLiveData<Resource<ApiResponse<List<Address>>>>()
    val addressListLiveData: LiveData<Resource<ApiResponse<List<Address>>>> get() =  _addressListResult


    internal val _objectResult = MutableLiveData<Resource<ApiResponse<Any>>>()
    val objectLiveData: LiveData<Resource<ApiResponse<Any>>> get() =  _objectResult

    /**
     * Shared by deleteProduct and modifyProduct, so an observer cannot tell from this stream alone
     * which call produced a given value.
     */
    private val _poResult= MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poLiveData: LiveData<Resource<ApiResponse<PoData>>> get() =  _poResult

    private val _sendOrderResult= MutableLiveData<Resource<ApiResponse<SendOrderResult>>>()
    val sendOrderLiveData: LiveData<Resource<ApiResponse<SendOrderResult>>> get() =  _sendOrderResult

    private val _addItemResult= MutableLiveData<Resource<ApiResponse<PoData>>>()
    val addItemLiveData: LiveData<Resource<ApiResponse<PoData>>> get() =  _addItemResult

    private val _stateChangeResult= MutableLiveData<Resource<ApiResponse<PoData>>>()
    val stateChangeLiveData: LiveData<Resource<ApiResponse<PoData>>> get() =  _stateChangeResult

    internal val _smeProfileResult = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val smeProfileLiveData: LiveData<Resource<ApiResponse<SmeProfile>>> get() =  _smeProfileResult

    private val _cancelResult= MutableLiveData<Resource<ApiResponse<CancelResponse>>>()
    val cancelLiveData: LiveData<Resource<ApiResponse<CancelResponse>>> get() =  _cancelResult

    internal val _commissionResult = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionLiveData: LiveData<ApiResponse<CommissionStatus>> get() = _commissionResult

    internal val _categoriesResult = MutableLiveData<ApiResponse<CategoriesData>>()
    val categoriesLiveData: LiveData<ApiResponse<CategoriesData>> get() = _categoriesResult

    internal val _commissionStatusResult = MutableLiveData<ApiResponse<CommissionStatus>>()
    val commissionStatusLiveData: LiveData<ApiResponse<CommissionStatus>> get() = _commissionStatusResult

    private val _pendingLiveData=MutableLiveData<Resource<Boolean>>()
    val pendingLiveData: LiveData<Resource<Boolean>> get() = _pendingLiveData
    internal val _verifyPayLaterResult =MutableLiveData<ApiResponse<Any>>()
    val verifyLiveData: LiveData<ApiResponse<Any>> get() = _verifyPayLaterResult

    internal val _kycResult =MutableLiveData<Resource<ApiResponse<KYCResponse>>>()
    val kycLiveData: LiveData<Resource<ApiResponse<KYCResponse>>> get() =  _kycResult

    internal val _eInvoiceResult = MutableLiveData<ApiResponse<EInvoiceInfoData>>()
    val eInvoiceLiveData: LiveData<ApiResponse<EInvoiceInfoData>> get() = _eInvoiceResult

    private val _updateAddressResult= MutableLiveData<ApiResponse<PoData>>()
    val updateAddressLiveData: LiveData<ApiResponse<PoData>> get() = _updateAddressResult

    internal val _advancePaymentConfigResult = MutableLiveData<Resource<ApiResponse<AdvancePaymentConfig>>>()
    val advancePaymentConfigLiveData: LiveData<Resource<ApiResponse<AdvancePaymentConfig>>> get() = _advancePaymentConfigResult

    internal val _onBoardingResult = MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>>()
    val onboardingLiveData: LiveData<Resource<ApiResponse<InventoryAddressConfig>>> get() =  _onBoardingResult

    /**
     * Runs once when the owner is finished for good. Cancelling viewModelJob stops any bare-launch
     * coroutines still in flight; coroutines on viewModelScope are cancelled by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
   /**
    * The loading flag is raised synchronously on the caller's thread before the coroutine starts;
    * this method does not lower it.
    */
   fun setDefaultPaymentMode(paymentMode: PaymentMode) {
       loadingHandler.setLoading(true)
       viewModelScope.launch {
           val result = purchaseOrderRepo.setDefaultPaymentMode(paymentMode)
           h.h(result,_defaultPaymentModeResult)
       }
    }
    /**
     * A null PoId is forwarded unchanged, and the resulting PO goes to stateChangeLiveData rather
     * than to poLiveData.
     */
    fun stateChange(PoId: String?,state: State) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.stateChange(PoId,state)
            h.h(result,_stateChangeResult)
        }
    }
    /**
     * The result goes to addItemLiveData, a separate stream from the poLiveData used by
     * deleteProduct and modifyProduct.
     */
    fun addItemToPO(PoId: String, productId:String, varients: PostVariants) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.addItemToPO(PoId,productId,varients)
            h.h(result,_addItemResult)
        }
    }



    fun deleteProduct(PoId: String?, productId: String, sellerId : String) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.deleteProduct(PoId,productId,sellerId)
            h.h(result,_poResult)
        }
    }
/**
 * Uses the class's own scope through a bare launch instead of viewModelScope, so only onCleared's
 * job cancellation stops it. The payload is built from fixed values inside the coroutine.
 */
fun getActivatePayLater(tag:String, payLaterId: String){
    loadingHandler.setLoading(true)
    launch{
        val payLoad=ActivatePayLoad("","COUPONS")
        val result=payLaterRepo.getActivatePayLater(payLoad)
        h.h(result,_activatePayLaterResult)
    }
}
    fun getAddressListByOrgId() {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.getAddressListByOrgId()
            h.h(result,_addressListResult)
        }
    }
    fun getDefaultAddress() {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.getDefaultAddress()
            h.h(result,_defaultAddressResult)
        }
    }
    fun getOrder(orderId: String) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.getOrder(orderId)
            h.h(result,_orderResult)
        }
    }
    /**
     * A null Orgid is passed through to the repository unchanged.
     */
    fun getServiceability(Orgid:String?, SmeId:String, ProductId:String ) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.getOrderServiceability(Orgid,SmeId,ProductId)
            h.h(result,_serviceabilityResult)
        }
    }
    /**
     * Publishes to the same poLiveData as deleteProduct.
     */
    fun modifyProduct( updateProductLoad: UpdateProductLoad, OrderId: String?, oItemId :String, seller : String ) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.getModifySellerDetails(updateProductLoad,OrderId,oItemId,seller)
            h.h(result,_poResult)
        }
    }


    /**
     * The only action here that goes through orderRepo; its result goes to cancelLiveData.
     */
    fun orderCancel(cancelLoad: CancelData) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = orderRepo.orderCancel(cancelLoad)
            h.h(result,_cancelResult)
        }
    }


    fun productDetail(productId: String) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.productDetail(productId)
            h.h(result,_pdResult)
        }
    }

    fun sendOrder(sendOrder: SendOrder, poId:String?) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = purchaseOrderRepo.sendPOOrder(sendOrder, poId)
            h.h(result,_sendOrderResult)
        }
    }
    /**
     * The uiScopeContext passed here carries viewModelJob, and that job replaces viewModelScope's
     * job as the parent. The coroutine still runs on Main, but it is cancelled through onCleared's
     * viewModelJob.cancel rather than by viewModelScope.
     */
    fun sendPaymentMode(orgId:String?, paymentId: String) {
        loadingHandler.setLoading(true)
        viewModelScope.launch(uiScopeContext) {
            val result = purchaseOrderRepo.sendPaymentMode(orgId, paymentId)
            h.h(result,_paymentModeResult)
        }
    }
    /**
     * Unlike the viewModelScope actions, this sets the loading flag inside the coroutine, so the
     * flag is set only once Main dispatches it. The flag is then cleared before observers see the
     * result.
     */
    fun updateAddressDetails(address: Address, orderId: String) {
        launch {
            loadingHandler.setLoading(true)
            // withContext suspends this Main coroutine without blocking the thread, and execution
            // comes back to Main afterwards, where setting value is allowed.
            val result = withContext(Dispatchers.IO) {
                purchaseOrderRepo.updatePOAddress(address,orderId)
            }
            loadingHandler.setLoading(false)
            _updateAddressResult.value = result
        }
    }

    /**
     * Follows the same IO-then-Main pattern as updateAddressDetails. The response is published
     * unwrapped, with no Resource around it.
     */
    fun applyPromo(request: PromoRequest) {
         launch {
             loadingHandler.setLoading(true)

                val result =  withContext(Dispatchers.IO) {
                    purchaseOrderRepo.applyPromo(request)
                }
             loadingHandler.setLoading(false)

             _applyPromoResult.value = result

            }
    }
    /**
     * A null id or orderId is passed through unchanged; the list of promotions lands in
     * availablePromosLiveData.
     */
    fun getAvailablePromos(id:String?,orderId:String?) {
        launch {
            loadingHandler.setLoading(true)
            val result =  withContext(Dispatchers.IO) {
                purchaseOrderRepo.getAvailablePromos(id,orderId)
            }
            loadingHandler.setLoading(false)
            _availablePromosResult.value = result

        }
    }
    /**
     * Forwards the task to the inherited postResult, with no repository call and no loading flag.
     */
    fun navigate(task: SvTask) = postResult(task)

    /**
     * Builds a helper around this view model and calls its invoke operator. The caller suspends
     * until invoke returns, that return value becomes this method's result, and no loading flag is
     * set here.
     */
    suspend fun getDefaultPaymentMode() = DefaultPaymentModeCoroutine(this)()

    suspend fun getPromotionGroups() = AvailableGroupPromosCoroutine(this)()

    suspend fun getRateCardStatus() = RateCardStatusCoroutine(this)()

    suspend fun getRateCardCategories() = RateCardCategoriesCoroutine(this)()

    /**
     * The request is handed to the helper's constructor, not to invoke.
     */
    suspend fun postRateCardStatus(request: SolvCommissionTncRequest) = PostRateCardStatusCoroutine(this, request)()

    /**
     * The sellerId is passed to the helper's constructor, and the helper is then invoked in the
     * same way as the ones above.
     */
    suspend fun getAdvancePaymentConfig(sellerId: String) = AdvancePaymentConfigCoroutine(this, sellerId)()

    /**
     * Mirrors applyPromo, but the result goes to removePromoLiveData, kept apart from
     * applyPromoLiveData so observers of one stream do not see the other's outcome.
     */
    fun removePromo(removePromoRequest: PromoRequest) {
        launch {
            loadingHandler.setLoading(true)
            val result =  withContext(Dispatchers.IO) {
                purchaseOrderRepo.removePromo(removePromoRequest)
            }
            loadingHandler.setLoading(false)
            _removePromoResult.value = result
        }
    }
}
