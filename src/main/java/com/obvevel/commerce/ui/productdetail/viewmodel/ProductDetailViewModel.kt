/*
 * Backs a product detail screen: it loads product details, serviceability, seller addresses and
 * variant status, requests share links, and starts the quick-edit save and SKU checks. Each
 * request runs in a coroutine whose outcome goes to a MutableLiveData that the screen observes.
 * Some requests use viewModelScope and others use the class's own scope, built from viewModelJob
 * and the main dispatcher, which onCleared cancels. loadingState is lateinit, so it must be
 * assigned (directly or through progressController) before loadServiceability, loadProductDetail,
 * checkAddToCartServiceability or updateVariantStatus runs, because each of these calls setLoading
 * first.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.order.IsOptedForNotifResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.order.post.NotifyOutOfStockResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.sme.product.SmeProduct
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.address.repo.AddAddressRepository
import com.obvevel.commerce.ui.catalog.repository.AddProductRepository
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The class is both a ResultViewModel, which supplies postResult for finishTask, and a
 * CoroutineScope, so a bare launch inside it uses coroutineContext rather than viewModelScope.
 */
class ProductDetailViewModel(
    val orderRepository: OrderRepository,
    val catalogRepository: AddProductRepository,
    val addressRepository: AddAddressRepository,
    val productDetailRepository: ProductDetailRepository,
    val serviceabilityRepository: CommonRepository,
    val smeProfileRepository: SMEProfileRepository
) : ResultViewModel(), CoroutineScope {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException, so the first
     * setLoading call in any loader fails until the screen supplies a controller.
     */
    lateinit var loadingState: SvBaseViewModel

    /**
     * This is a plain Job, not a supervisor. If a child launched in this scope fails with an
     * uncaught exception, the job is cancelled, and later launches in this scope do not start.
     */
    val viewModelJob: CompletableJob = Job()
    /**
     * Launch bodies start on the main thread, so any blocking repository call has to switch to IO
     * itself, as loadServiceability and updateVariantStatus do.
     */
    val dispatcherContext = viewModelJob + Dispatchers.Main

    /**
     * A getter that returns the same context every time, so every bare launch in the class shares
     * viewModelJob as its parent.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcherContext

    var params = HashMap<String, String>()
    private val productDetailLiveData: MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>> =
        androidx.appcompat.graphics.drawable.a.b()
    /**
     * Each "Result" value refers to the same MutableLiveData object as its backing field, not a
     * read-only copy, so observers and writers share one instance.
     */
    val productDetailResult = productDetailLiveData

    /**
     * This is a var, but serviceabilityResult captured the object at construction. Assigning a new
     * MutableLiveData here would leave serviceabilityResult pointing at the old one.
     */
    private var serviceabilityLiveData = MutableLiveData<Resource<ApiResponse<Serviceability>>>()
    val serviceabilityResult = serviceabilityLiveData

    private val addressesLiveData =
        MutableLiveData<Resource<ApiResponse<List<OnboardingAddress>>>>()
    val addressesResult = addressesLiveData

    val stockState = MutableLiveData<Any>()


    val pincodeLiveData =
        MutableLiveData<ApiResponse<PincodeInfo>>()
    val pincodeResult = pincodeLiveData

    val variantStatusLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val variantStatusResult = variantStatusLiveData

    fun loadAddresses() {
        // With no org id stored, the method returns without launching, and addressesResult keeps
        // whatever value it last had.
        if (Pref.getOrgId().isEmpty()) return
        // Unlike the serviceability and product loaders, this does not touch loadingState, so it
        // works even if no controller was set.
        viewModelScope.launch() {
            val res = smeProfileRepository.fetchAddressList(Pref.getOrgId())
            android.support.v4.media.session.h.h(res, addressesLiveData)
        }
    }

    val onboardingLiveData =
        MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>>()
    val onboardingResult = onboardingLiveData

    /**
     * zipCode may be null and is forwarded as is. All other arguments are required strings passed
     * straight through in the same order.
     */
    fun loadServiceability(
        productId: String,
        sellerId: String,
        colorCode: String,
        sizeCode: String,
        storeId: String,
        countryCode: String,
        zipCode: String?
    ) {
        loadingState.setLoading(true)
        // This runs in the class's own scope, not viewModelScope, so it is stopped only by the
        // viewModelJob.cancel() in onCleared.
        launch {
            // The request runs on IO; the result is published back on the main context
            val res = withContext(Dispatchers.IO) {
                serviceabilityRepository.getProductServiceability(
                    productId,
                    sellerId,
                    colorCode,
                    sizeCode,
                    storeId,
                    countryCode,
                    zipCode
                )
            }
            android.support.v4.media.session.h.h(res, serviceabilityLiveData)
        }
    }

    /**
     * This runs in viewModelScope, so the framework cancels it on clear, independently of
     * viewModelJob. forceRefresh is only forwarded to the repository.
     */
    fun loadProductDetail(productId: String, forceRefresh: Boolean) {
        loadingState.setLoading(true)
        viewModelScope.launch {
            val res =
                productDetailRepository.productDetail(productId, forceRefresh)
            android.support.v4.media.session.h.h(res, productDetailLiveData)
        }

    }

    val setsLiveData =
        MutableLiveData<Resource<ApiResponse<List<ColorWithCode>>>>()
    val setsResult = setsLiveData


    val smeProfileLiveData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val smeProfileResult = smeProfileLiveData

    val stringLiveData = MutableLiveData<Resource<ApiResponse<String>>>()
    val stringResult = stringLiveData

    val poLiveData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poResult = poLiveData

    val poDetailLiveData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val poDetailResult = poDetailLiveData

    val smeProfileUpdateLiveData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val smeProfileUpdateResult = smeProfileUpdateLiveData

    val outOfStockLiveData =
        MutableLiveData<Resource<ApiResponse<NotifyOutOfStockResponse>>>()
    val outOfStockResult = outOfStockLiveData

    val optedNotifLiveData =
        MutableLiveData<Resource<ApiResponse<IsOptedForNotifResponse>>>()
    val optedNotifResult = optedNotifLiveData

    /**
     * Like serviceabilityLiveData, this is a var whose Result alias is fixed at construction, so
     * reassigning it splits the two.
     */
    var serviceabilityStatus = MutableLiveData<Resource<ApiResponse<Serviceability>>>()
    val serviceabilityStatusResult = serviceabilityStatus

    val smeProductLiveData = MutableLiveData<Resource<ApiResponse<SmeProduct>>>()
    val smeProductResult = smeProductLiveData

    val genericLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val genericResult = genericLiveData

    val sellerOrderLiveData = MutableLiveData<Resource<ApiResponse<SellerOrderData>>>()
    val sellerOrderResult = sellerOrderLiveData

    val quantityLiveData = MutableLiveData<Resource<ApiResponse<Int>>>()
    val quantityResult = quantityLiveData
    val stringStatusLiveData = MutableLiveData<Resource<ApiResponse<String>>>()
    val stringStatusResult = stringStatusLiveData

    var productId = ""
    var sellerId = ""
    var schema: Schema? = null
    val schemaLiveData = MutableLiveData<ApiResponse<Schema>>()
    val schemaResult = schemaLiveData

    var productDetail: ProductDetailData? = null
    @JvmField
    val displayToBuyerAtMap = HashMap<String, Any?>()

    val shareLiveData = MutableLiveData<Resource<ApiResponse<ModelShare>>>()
    val shareResult = shareLiveData

    /** Asks the server for a share link to the given products. */
    fun shareProduct(orgId: String, products: ArrayList<SearchResultData>) {
        viewModelScope.launch {
            android.support.v4.media.session.h.h(productDetailRepository.postShareProduct(orgId, products), shareLiveData)
        }
    }

    /** Serviceability of a product chosen for add-to-cart (a recommendation); the result goes to serviceabilityStatus. */
    fun checkAddToCartServiceability(
        skuType: String, deliveryPin: String, pickupPin: String, variantId: String,
        categoryId: String, productId: String, addressId: String?
    ) {
        loadingState.setLoading(true)
        // A null addressId becomes an empty string before the call. The work runs in the class's
        // own scope, so onCleared cancels it through viewModelJob.
        launch { AddClickedServiceabilityCoroutine(skuType, deliveryPin, pickupPin, variantId, categoryId, productId, addressId ?: "") }
    }

    fun updateProductStatus(approveProduct: ApproveProduct) {
        // The status update runs in viewModelScope and does not set loadingState.
        viewModelScope.launch { updateProductStatusCoroutine(approveProduct) }
    }

    var quantity: Int? = null

    val setDetailLiveData =
        MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    val setDetailResult = setDetailLiveData

    // The quick-edit screen saves, checks SKUs and closes its task through these.
    fun saveVariantDetails(payload: EditVariantPayload) {
        // The helper receives this view model itself, and run() executes inside this class's own
        // scope, so cancelling viewModelJob stops it.
        launch { SaveVariantDetailsCoroutine(this@ProductDetailViewModel, payload).run() }
    }

    fun verifyDuplicateSkuId(requestId: String, orgId: String, skuIds: SkuIdListJson) {
        // requestId, orgId and skuIds go unchanged to checkDuplicateSkuId, which runs in
        // viewModelScope.
        viewModelScope.launch { checkDuplicateSkuId(requestId, orgId, skuIds) }
    }

    /**
     * This delegates entirely to the inherited postResult, passing the task through unchanged.
     */
    fun finishTask(task: SvTask) = postResult(task)

    /**
     * A pass-through view of loadingState. Setting it satisfies the lateinit requirement, and
     * reading it before any assignment throws just as reading loadingState does.
     */
    var progressController: SvBaseViewModel
        get() = loadingState
        set(value) {
            loadingState = value
        }


    fun updateVariantStatus(variantStatusUpdateRequest: VariantStatusUpdateRequest) {
        loadingState.setLoading(true)
        launch {
            // The repository call runs on the IO dispatcher, and the coroutine resumes on the main
            // context before the response is handed on with variantStatusLiveData.
            val res = withContext(Dispatchers.IO) {
                catalogRepository.updateVariantStatus(variantStatusUpdateRequest)
            }
            android.support.v4.media.session.h.h(res, variantStatusLiveData)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancelling viewModelJob stops any serviceability or variant-status request still running, so it
        // posts no result after clearing. viewModelScope work is cancelled separately by the
        // framework.
        viewModelJob.cancel()
    }

}
