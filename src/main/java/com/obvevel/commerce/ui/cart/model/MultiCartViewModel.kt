/*
 * Holds the checkout state for either one buy-now purchase order or a multi-seller cart, and
 * publishes the result of each server call through its own LiveData. Most actions mark uiState as
 * loading, start a coroutine that calls the cart, purchase-order or profile repository, and pass
 * the response and the target LiveData to h.h. isSingleOrder decides whether order ids, checkout
 * ids and edit requests come from singlePoData or from the first items of multiCartResponse.
 * uiState must be assigned before any action that toggles loading runs. Most properties near the
 * end are second names for the same state, kept for the cart screens.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.device.DeviceData
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody
import com.obvevel.commerce.api.model.order.PromoRequest
import com.obvevel.commerce.api.model.order.PromoRequestMultiCart
import com.obvevel.commerce.api.model.order.post.OrdersList
import com.obvevel.commerce.api.model.order.post.PostCartCheckout
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder
import com.obvevel.commerce.api.model.onboarding.revamped.KYCResponse
import com.obvevel.commerce.api.model.order.AdvancePaymentConfig
import com.obvevel.commerce.api.model.order.GetMultiCartResponseData
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.post.PostMultiCartResponseData
import com.obvevel.commerce.api.model.order.post.PostPOEditRequest
import com.obvevel.commerce.api.model.order.put.PutBulkUpdateAddress
import com.obvevel.commerce.api.model.paylater.ActivateResponse
import com.obvevel.commerce.api.model.payment.paymentdetails.RequestForPaymentResponse
import com.obvevel.commerce.api.model.promotions.Promotion
import com.obvevel.commerce.api.model.promotions.PromotionGroupItem
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrderResult
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.cart.repository.MultiCartRepository
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.purchaseorder.PurchaseOrderRepository
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository
import com.obvevel.commerce.ui.smeprofile.model.MyDocumentData
import com.obvevel.commerce.utils.CoroutineDispatchers
import java.io.Serializable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Every action method starts its work in a coroutine and returns at once, so callers learn the
 * outcome only by observing the matching LiveData.
 */
class MultiCartViewModel(
    val utilities: CoroutineDispatchers,
    val cartRepository: MultiCartRepository,
    val purchaseOrderRepository: PurchaseOrderRepository,
    val smeProfileRepository: SMEProfileRepository
) : ResultViewModel() {

    /**
     * Each public name in these pairs refers to the same MutableLiveData object, so anything
     * holding either name can both observe and post to it.
     */
    val multiCartResultMutable: MutableLiveData<Resource<ApiResponse<PostMultiCartResponseData>>> = MutableLiveData()
    val multiCartResult = multiCartResultMutable

    val poResultMutable: MutableLiveData<Resource<ApiResponse<PoData>>> = MutableLiveData()
    val poResult = poResultMutable

    val multiCartSaveMutable: MutableLiveData<Resource<ApiResponse<PostMultiCartResponseData>>> = MutableLiveData()
    val multiCartSave = multiCartSaveMutable

    val poSaveMutable: MutableLiveData<Resource<ApiResponse<PoData>>> = MutableLiveData()
    val poSave = poSaveMutable

    // promos
    val promosMutable: MutableLiveData<Resource<ApiResponse<ArrayList<Promotion>>>> = MutableLiveData()
    val promos = promosMutable

    // advance payment
    val advancePaymentMutable: MutableLiveData<Resource<ApiResponse<AdvancePaymentConfig>>> = MutableLiveData()
    val advancePayment = advancePaymentMutable

    val onboardingMutable: MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>> = MutableLiveData()
    val onboarding = onboardingMutable

    val addressListMutable: MutableLiveData<Resource<ApiResponse<List<OnboardingAddress>>>> = MutableLiveData()
    val addressList = addressListMutable

    /**
     * Kept private, but defaultAddressResult hands out the same object, so the value can still be
     * read and set from outside.
     */
    private val defaultAddress: MutableLiveData<Resource<ApiResponse<Address>>> = MutableLiveData()
    val defaultAddressResult = defaultAddress

    val poListMutable = MutableLiveData<Any>()

    // address
    val addressUpdateMutable: MutableLiveData<Resource<ApiResponse<Any>>> = MutableLiveData()
    val addressUpdate = addressUpdateMutable

    val bulkUpdateMutable: MutableLiveData<Resource<ApiResponse<ArrayList<PoData>>>> = MutableLiveData()
    val bulkUpdate = bulkUpdateMutable

    /**
     * Read only when isSingleOrder is true; the multi-cart paths read multiCartResponse instead.
     */
    var singlePoData: PoData? = null
    /**
     * Switches getOrderId, getPoEditRequests, getCheckoutId and the poData getter between the
     * buy-now order and the cart's purchase orders.
     */
    var isSingleOrder: Boolean = false

    /**
     * getSummary copies its toString() into the summary under delivery_address, and
     * selectedAddress and shippingAddress read this same field.
     */
    var deliveryAddress: Address? = null

    // Exposed as a field so it doesn't clash with getOrderId()
    @JvmField
    var orderId: String? = null
    var orderReference: String? = null
    var paymentReady: Boolean? = null
    var paymentResponse: RequestForPaymentResponse? = null

    var promoAvailability: HashMap<String, Boolean?> = hashMapOf()
    var loading: Boolean = false
    var deliveryTotal: Double = 0.0
    var lastQuery: String = ""
    var headers: Map<String, String> = mapOf()
    var itemCount: Int = 0
    /**
     * Holds the last map built by getSummary, and paymentEventProperties reads and writes it.
     */
    var summaryMap: HashMap<String, Serializable>? = null
    /**
     * The multi-cart response that getSummary, getPoEditRequests, getOrderId and getCheckoutId
     * read; it stays null until something assigns it.
     */
    var multiCartResponse: PostMultiCartResponseData? = null

    /**
     * Accessing this before assignment throws UninitializedPropertyAccessException, and almost
     * every action touches it at once through setLoading.
     */
    lateinit var uiState: SvBaseViewModel

    fun bulkUpdateAddress(putBulkUpdateAddress: PutBulkUpdateAddress) {
        uiState.setLoading(true)
        launch {
            uiState.setLoading(true)
            // The repository call runs on Dispatchers.IO, and the coroutine resumes afterwards to
            // clear loading and hand on the result.
            val apiResponse = withContext(Dispatchers.IO) {
                cartRepository.updateBulkAddress(putBulkUpdateAddress)
            }
            // Loading is cleared before the response is handed on, so observers of bulkUpdate see
            // the call already finished.
            uiState.setLoading(false)
            h.h(apiResponse, bulkUpdateMutable)
        }

    }

    val activateMutable: MutableLiveData<Resource<ApiResponse<ActivateResponse>>> = MutableLiveData()
    val activate = activateMutable

    /**
     * Loading is cleared only after the response reaches onboardingMutable.
     */
    fun getAddressConfig(orgId: String) {
        uiState.setLoading(true)
        viewModelScope.launch {
            val addressConfig = smeProfileRepository.getAddressConfig(orgId)
            h.h(addressConfig, onboardingMutable)
            uiState.setLoading(false)
        }
    }

    fun getAddressListByOrgId() {
        uiState.setLoading(true)
        viewModelScope.launch {
            // The org id comes from Pref at call time rather than from a parameter, so it reflects
            // whatever Pref holds when the fetch starts.
            val addressList = smeProfileRepository.fetchAddressList(Pref.getOrgId())
            h.h(addressList, addressListMutable)
        }
    }

    fun getDefaultAddress() {
        uiState.setLoading(true)
        viewModelScope.launch {
            val address = purchaseOrderRepository.getDefaultAddress()
            h.h(address, defaultAddress)
        }
    }

    val promoGroupsMutable: MutableLiveData<ApiResponse<ArrayList<PromotionGroupItem>>> = MutableLiveData()
    val promoGroups = promoGroupsMutable

    private val multiCartMutable: MutableLiveData<Resource<ApiResponse<GetMultiCartResponseData>>> = MutableLiveData()
    val multiCart = multiCartMutable

    /**
     * The response is delivered to multiCartMutable, which multiCart, multiCartAsyncState,
     * loadCartData and loadMultiCart all reach.
     */
    fun getMultiCartAsync() {
        uiState.setLoading(true)
        launch(utilities.ioDispatcher) {
            // Inside run the repository result is this, so the whole response goes on to
            // multiCartMutable.
            cartRepository.getMultiCartAsync().run { h.h(this, multiCartMutable) }
        }
    }

    /**
     * In buy-now mode this returns the order id, while getCheckoutId returns the checkout id; in
     * multi-cart mode both return the first item's checkoutId, and an empty or missing item list
     * gives null.
     */
    fun getOrderId(): String? {
        return if (isSingleOrder) {
            singlePoData?.orderId
        } else {
            multiCartResponse?.items?.getOrNull(0)?.checkoutId
        }
    }

    /**
     * Returns one request per purchase order, in the cart's item order; for example, three items
     * give three requests.
     */
    fun getPoEditRequests(): ArrayList<PostPOEditRequest>? {
        return if (isSingleOrder) {
            // In buy-now mode the result is never null: if singlePoData is null, the method
            // returns an empty list.
            arrayListOf<PostPOEditRequest>().apply { singlePoData?.let { poData -> add(buildPoEditRequest(poData)) } }
        } else {
            // In multi-cart mode a null multiCartResponse or null items gives null rather than an
            // empty list.
            multiCartResponse?.items?.map { poData -> buildPoEditRequest(poData) }?.let { arrayListOf(*it.toTypedArray()) }
        }
    }

    /**
     * The constructor takes these values by position, so their order must follow the parameter
     * order of PostPOEditRequest.
     */
    private fun buildPoEditRequest(poData: PoData): PostPOEditRequest {
        return PostPOEditRequest(
            poData.sellerId,
            poData.orderId,
            poData.id,
            poData.advancePaymentRatio,
            poData.creditDays,
            poData.estimatedDispatchDate,
            poData.type,
            poData.notes
        )
    }

    /**
     * Builds the summary again from scratch on each call, stores it in summaryMap, and returns it;
     * valuesHashMap and paymentEventProperties lead here.
     */
    fun getSummary(): HashMap<String, Serializable> {
        val summaryMap: HashMap<String, Serializable> = hashMapOf()
        val sellerNames: ArrayList<String?> = arrayListOf()
        val sellerIds: ArrayList<String?> = arrayListOf()
        val sellerSecurity: HashMap<String?, String?> = hashMapOf()
        var totalQuantity = 0
        var deliveryCharges = 0.0

        // With no multiCartResponse, the map can hold nothing but delivery_address, and is empty
        // if no address is set.
        multiCartResponse?.let {
            it.items?.forEach { poData ->
                sellerNames.add(poData.sellerName)
                sellerIds.add(poData.sellerId)
                sellerSecurity[poData.sellerId] = poData.getSecureProps().toString()
                // Sums over all purchase orders: items with 5 and 3 pieces and delivery charges of
                // 40.0 and 0.0 give Total Quantity 8 and Total Delivery Charges 40.0. Seller names
                // and ids keep duplicates, one entry per item.
                totalQuantity += poData.getTotalPcs()
                deliveryCharges += poData.getDeliveryCharge()
            }
            summaryMap["Seller Names"] = sellerNames
            summaryMap["Seller IDs"] = sellerIds
            summaryMap["Total Quantity"] = totalQuantity
            summaryMap["Total Delivery Charges"] = deliveryCharges
            // A null totalAmount is stored as 0.0, but a null priceDetails leaves the Total Order
            // Value key out altogether.
            it.priceDetails?.let { priceDetails -> summaryMap["Total Order Value"] = priceDetails.totalAmount ?: 0.0 }
        }
        deliveryAddress?.let { address ->
            summaryMap["delivery_address"] = address.toString()
        }
        this.summaryMap = summaryMap
        return summaryMap
    }

    val kycMutable: MutableLiveData<Resource<ApiResponse<KYCResponse>>> = MutableLiveData()
    val kyc = kycMutable

    companion object {
        /**
         * Does the same update as updateAddress, but on a given view model and without setting
         * loading, with the result posted to that view model's addressUpdate.
         */
        fun updateAddressForCart(
            viewModel: MultiCartViewModel,
            address: Address,
            clientOrgId: String
        ) {
            viewModel.launch {
                val addressUpdate = viewModel.smeProfileRepository.updateAddress(clientOrgId, address)
                h.h(addressUpdate, viewModel.addressUpdateMutable)
            }
        }
    }

    val multiCartUpdateMutable: MutableLiveData<Resource<ApiResponse<PostMultiCartResponseData>>> = MutableLiveData()
    val multiCartUpdate = multiCartUpdateMutable

    val poEditMutable: MutableLiveData<Resource<ApiResponse<PoData>>> = MutableLiveData()
    val poEdit = poEditMutable

    val sendOrderMutable: MutableLiveData<Resource<ApiResponse<SendOrderResult>>> = MutableLiveData()
    val sendOrder = sendOrderMutable

    val paymentMutable: MutableLiveData<Resource<ApiResponse<Any>>> = MutableLiveData()
    val payment = paymentMutable

    val serviceabilityMutable: MutableLiveData<Resource<ApiResponse<Serviceability>>> = MutableLiveData()
    val serviceability = serviceabilityMutable

    val documentMutable: MutableLiveData<Resource<ApiResponse<MyDocumentData>>> = MutableLiveData()
    val document = documentMutable

    val sellerOrdersMutable: MutableLiveData<Resource<ApiResponse<SellerOrderData>>> = MutableLiveData()
    val sellerOrders = sellerOrdersMutable

    val sellerOrderMutable: MutableLiveData<Resource<ApiResponse<SellerOrderData>>> = MutableLiveData()
    val sellerOrder = sellerOrderMutable

    /**
     * orderId may be null and is passed on to the repository as it is, along with both pin codes.
     */
    fun getServiceability(
        orderId: String?, deliveryPin: String, pickupPin: String,
    ) {
        uiState.setLoading(true)
        viewModelScope.launch {
            val getServiceabilityResponse = purchaseOrderRepository.getOrderServiceability(orderId, deliveryPin, pickupPin)
            h.h(getServiceabilityResponse, serviceabilityMutable)
        }
    }

    /**
     * The repository takes the org id first and the address second, the reverse of this method's
     * parameter order.
     */
    fun updateAddress(address: Address, clientOrgId: String) {
        uiState.setLoading(true)
        viewModelScope.launch {
            val addressUpdate = smeProfileRepository.updateAddress(clientOrgId, address)
            h.h(addressUpdate, addressUpdateMutable)
        }
    }

    /**
     * If cartTotal is given, promos are fetched for that total; if cartTotal is null or that call
     * returns null, the cart-wide list from getCartAvailablePromos is used instead.
     */
    fun getCartAvailablePromos(cartId: String, cartTotal: String?) {
        launch(utilities.ioDispatcher) {
            uiState.setLoading(true)
            val response = withContext(Dispatchers.IO) {
                // For example, cartTotal "1200" asks getAvailablePromos(cartId, "1200") first,
                // while a null cartTotal skips that call.
                val result = if (cartTotal == null) {
                    null
                } else {
                    cartRepository.getAvailablePromos(cartId, cartTotal)
                }
                return@withContext result ?: cartRepository.getCartAvailablePromos(cartId)
            }
            // The response is wrapped in a Resource here and assigned directly, unlike the other
            // actions, which hand their responses to h.h.
            promosMutable.value = Resource(response)
            uiState.setLoading(false)
        }
    }

    // The cart screens read the state above under their own names; each name below is the same
    // value or LiveData as the one it returns.
    var isBuyNow: Boolean
        get() = isSingleOrder
        set(value) { isSingleOrder = value }
    var buyNowPoData: PoData?
        get() = singlePoData
        set(value) { singlePoData = value }
    val addToCartResponse: PoData? get() = singlePoData
    var cartResponseData: PostMultiCartResponseData?
        get() = multiCartResponse
        set(value) { multiCartResponse = value }
    val addToCartMultiResponse: PostMultiCartResponseData? get() = multiCartResponse
    var postMultiCartResponseData: PostMultiCartResponseData?
        get() = multiCartResponse
        set(value) { multiCartResponse = value }
    /**
     * Always the inverse of isSingleOrder, so setting isBuyNow or isSingleOrder also changes this.
     */
    val isMultiCart: Boolean get() = !isSingleOrder
    /**
     * The setter writes only singlePoData, so setting it to null makes the getter fall back to the
     * cart's first item if one exists.
     */
    var poData: PoData? // in a multi-cart: its first purchase order, which carries the checkout id
        get() = singlePoData ?: multiCartResponse?.items?.firstOrNull()
        set(value) { singlePoData = value }
    var requestForPaymentResponse: RequestForPaymentResponse?
        get() = paymentResponse
        set(value) { paymentResponse = value }
    var selectedAddress: Address?
        get() = deliveryAddress
        set(value) { deliveryAddress = value }
    val shippingAddress: Address? get() = deliveryAddress
    /**
     * Assigning this sets uiState, which counts as the required assignment before any action runs.
     */
    var baseViewModel: SvBaseViewModel
        get() = uiState
        set(value) { uiState = value }
    var paymentEventProperties: HashMap<String, Serializable>?
        get() = summaryMap
        set(value) { summaryMap = value }
    var isPlaceOrderEnabled: Boolean? = null

    var isEligible: Boolean = false
    /**
     * payLaterAvailable and isEligible share one stored value, and so do dyblCreditLimit and
     * eligibleAmount, and paymentMode and paymentType.
     */
    var payLaterAvailable: Boolean
        get() = isEligible
        set(value) { isEligible = value }
    var eligibleAmount: Double = 0.0
    var dyblCreditLimit: Double
        get() = eligibleAmount
        set(value) { eligibleAmount = value }
    var paymentType: String? = ""
    var paymentMode: String?
        get() = paymentType
        set(value) { paymentType = value }

    /**
     * Unlike the other state, this one has only the second names below and holds a Resource of
     * Boolean without an ApiResponse.
     */
    val refreshAddressList: MutableLiveData<Resource<Boolean>> = MutableLiveData()

    /**
     * Each getter returns the existing LiveData named on its right, so both names deliver the same
     * updates.
     */
    val multiCartAsyncState get() = multiCart
    val updateCartState get() = sellerOrder
    val updateMultiCartItemState get() = sellerOrders
    val postMultiCartState get() = multiCartUpdate
    val myDocumentsState get() = document
    val defaultAddressState get() = defaultAddressResult
    val defaultAddressLiveData get() = defaultAddressResult
    val addressListByOrgIDState get() = addressList
    val addressListByOrgIdLiveData get() = addressList
    val refreshAddressListState get() = refreshAddressList
    val refreshAddressListLiveData get() = refreshAddressList
    val updateAddressState get() = addressUpdate
    val updateAddressLiveData get() = addressUpdate
    val updateAddressBulkState get() = bulkUpdate
    val addressBulkUpdateLiveData get() = bulkUpdate
    val addressConfigState get() = onboarding
    val livAddressConfigLiveData get() = onboarding
    val gstAgreedLiveData get() = payment
    val sendOrderLiveData get() = sendOrder
    val updatePoAddressLiveData get() = poEdit
    val applyBuyNowPromoLiveData get() = poResult
    val removeBuyNowPromoLiveData get() = poSave
    val applyPromoLiveData get() = multiCartResult
    val removePromoLiveData get() = multiCartSave
    val promoListLiveData get() = promos
    val gstDetailsLiveData get() = kyc
    val serviceabilityLiveData get() = serviceability
    val advancePaymentConfigLiveData get() = advancePayment
    val promoGroupListLiveData get() = promoGroups
    val payLaterActivateLiveData get() = activate

    fun addressViewModel(): SvBaseViewModel = uiState

    /**
     * Rebuilds the summary and overwrites summaryMap on each call.
     */
    fun valuesHashMap(): HashMap<String, Serializable> = getSummary()

    /**
     * Returns null in multi-cart mode when no cart response is present, and a possibly empty list
     * in buy-now mode.
     */
    fun postPOEditRequestList(): ArrayList<PostPOEditRequest>? = getPoEditRequests()

    /** The checkout id of the buy-now order, else of the cart's first order. */
    fun getCheckoutId(): String? =
        if (isSingleOrder) singlePoData?.checkoutId else multiCartResponse?.items?.getOrNull(0)?.checkoutId

    /**
     * loadCartData and loadMultiCart start the same fetch, so calling both issues two requests.
     */
    fun loadCartData() = getMultiCartAsync()

    fun loadMultiCart() = getMultiCartAsync()

    fun fetchAddresses() = getAddressListByOrgId()

    fun fetchDefaultAddress() = getDefaultAddress()

    fun fetchLivAddressConfig(orgId: String) = getAddressConfig(orgId)

    fun updateAddressBulk(address: PutBulkUpdateAddress) = bulkUpdateAddress(address)

    /**
     * groupType is passed as the cartTotal argument, so a null groupType leads to the cart-wide
     * promo list.
     */
    fun getPromotions(orderId: String, groupType: String?) = getCartAvailablePromos(orderId, groupType)

    /**
     * Sets loading and hands the line-item body to updateLineItemCoroutine inside the launched
     * coroutine.
     */
    fun updateMultiCartLineItem(body: ModifyLineItemRequestBody) {
        uiState.setLoading(true)
        launch { updateLineItemCoroutine(body) }
    }

    fun deleteMultiCartVariant(poId: String, productId: String, variantId: String, ordersList: OrdersList) {
        uiState.setLoading(true)
        // The continuation hands its arguments on to the service as purchase id, product id and
        // line item id, in this order.
        launch { deleteMultiCartLineItem(this@MultiCartViewModel, poId, productId, variantId, ordersList) }
    }

    /**
     * Unlike deleteMultiCartVariant, this passes no variant id.
     */
    fun deleteMultiCartProduct(poId: String, productId: String, ordersList: OrdersList) {
        uiState.setLoading(true)
        launch {
            // The package-qualified name makes this call the package-level function of the same
            // name instead of this method, with the view model as its first argument.
            com.obvevel.commerce.ui.cart.model.deleteMultiCartProduct(this@MultiCartViewModel, poId, productId, ordersList)
        }
    }

    /** Large orders need the buyer's documents checked before checkout. */
    fun getCartCheckout() {
        uiState.setLoading(true)
        launch { fetchMyDocuments(this@MultiCartViewModel) }
    }

    /**
     * Does not set loading itself; the checkout body and this view model go to cartCheckout.
     */
    fun postMultiCart(checkout: PostCartCheckout) {
        launch { cartCheckout(this@MultiCartViewModel, checkout) }
    }

    /**
     * The trailing () invokes the object just built for the seller, and the same pattern recurs in
     * the promo, pay-later and KYC launchers below.
     */
    fun launchGetAdvancePaymentConfig(sellerId: String) {
        launch { GetAdvancePaymentConfigCoroutine(this@MultiCartViewModel, sellerId)() }
    }

    /**
     * Shares updatePoAddressCoroutine with updatePoAddress, differing only in passing the listener
     * through, with the checkout id in the id position.
     */
    fun launchUpdateCheckoutAddress(address: Address, checkoutId: String, listener: (Boolean) -> Unit) {
        launch { updatePoAddressCoroutine(listener, address, checkoutId) }
    }

    /**
     * Passes a null listener, so the call leaves no callback to report its outcome.
     */
    fun updatePoAddress(address: Address, orderId: String) {
        launch { updatePoAddressCoroutine(null, address, orderId) }
    }

    /**
     * Buy-now promos take a PromoRequest, while cart promos take a PromoRequestMultiCart; the
     * apply and remove paths come in matching pairs.
     */
    fun launchApplyBuyNowPromo(request: PromoRequest) {
        launch { applyBuyNowPromo(this@MultiCartViewModel, request) }
    }

    fun launchApplyCartPromo(request: PromoRequestMultiCart) {
        launch { applyCartPromo(this@MultiCartViewModel, request) }
    }

    fun launchRemoveBuyNowPromo(request: PromoRequest) {
        launch { RemoveBuyNowPromoCoroutine(this@MultiCartViewModel, request)() }
    }

    fun launchRemoveCartPromo(request: PromoRequestMultiCart) {
        launch { RemoveCartPromoCoroutine(this@MultiCartViewModel, request)() }
    }

    /** The pay-later offers a buyer sees before pay later is active. */
    fun launchGetActivatePayLater() {
        launch { GetAvailableGroupPromosCoroutine(this@MultiCartViewModel)() }
    }

    /**
     * Passes the pan and source with this view model to getActivatePayLater.
     */
    fun launchRegisterInterest(pan: String, source: String) {
        launch { getActivatePayLater(this@MultiCartViewModel, pan, source) }
    }

    fun launchGetKycDetails(docType: String) {
        launch { GetKycDetailsCoroutine(this@MultiCartViewModel, docType)() }
    }

    /**
     * A null buyer id or checkout id is replaced by an empty string, so sendGstAgreedCoroutine
     * always gets non-null values.
     */
    fun launchSendGstAgreed(buyerId: String?, checkoutId: String?) {
        launch { sendGstAgreedCoroutine(buyerId ?: "", checkoutId ?: "") }
    }

    /**
     * The order id is passed on as given, with the SendOrder body, to sendOrderCoroutine.
     */
    fun launchSendOrder(sendOrder: SendOrder, orderId: String) {
        launch { sendOrderCoroutine(sendOrder, orderId) }
    }

    /**
     * Hands the device data to sendDeviceDataCoroutine without setting loading.
     */
    fun sendDeviceData(deviceData: DeviceData) {
        launch { sendDeviceDataCoroutine(deviceData) }
    }
}
