/*
 * Holds the state behind product search and its related address, product-detail, serviceability,
 * cart, seller and share calls, exposing each result to the UI as MutableLiveData. Most action
 * methods start a coroutine, await one repository call and pass the result with the matching
 * LiveData to h.h. getProductsFromTerm instead runs GetProductsFromTermAction with this view
 * model. Coroutines run either in viewModelScope or in the class's own job-backed context, which
 * onCleared cancels. Loading is signalled through the optional baseViewModel, so setLoading calls
 * do nothing until a caller assigns that field.
 */
package com.obvevel.commerce.ui.search.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.newsearch.NewProductSearch
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.address.repo.AddAddressRepository
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.search.repo.SearchRepository
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ProductSearchViewModel(
    val searchRepository: SearchRepository,
    private val orderRepository: OrderRepository,
    val smeProfileRepository: SMEProfileRepository,
    val addressRepository: AddAddressRepository,
    val productDetailRepository: ProductDetailRepository,
    private val commerceRepository: CommonRepository,
    val catalogRepository: CatalogCategoryRepository
) : SvBaseViewModel() {
    var addressList3 = ArrayList<Address>()
    val searchResults: MutableLiveData<Resource<ApiResponse<ArrayList<SearchResultData>>>> = MutableLiveData()
    var baseViewModel: SvBaseViewModel? = null
    /**
     * Delegates to the baseViewModel property reference, so reading or writing loadingView reads
     * or writes baseViewModel itself; the two never hold different values.
     */
    var loadingView: SvBaseViewModel? by ::baseViewModel

    private val job = Job()

    /**
     * Calls to launch that have no explicit scope use this context, so they start on the main
     * thread and are children of job.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main

    private val addressesData: MutableLiveData<Resource<ApiResponse<List<OnboardingAddress>>>> = MutableLiveData()
    /**
     * Refers to the same LiveData object as addressesData, so a value set through either name
     * reaches observers of both; the other paired fields below work the same way.
     */
    val addresses2: MutableLiveData<Resource<ApiResponse<List<OnboardingAddress>>>> = addressesData


    /**
     * Starts as false rather than null, so an observer attaching before any update receives false.
     */
    val loadingFlag: MutableLiveData<Boolean> = MutableLiveData(false)

    val pincodeData: MutableLiveData<ApiResponse<PincodeInfo>> = MutableLiveData()
    val pincode: MutableLiveData<ApiResponse<PincodeInfo>> = pincodeData

    val addressConfig: MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>> = MutableLiveData()
    private val addressConfigData: MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>> = addressConfig

    val categoryData: MutableLiveData<Resource<ApiResponse<ProductCategory>>> = MutableLiveData()
    val category: MutableLiveData<Resource<ApiResponse<ProductCategory>>> = categoryData
    private val loadingStatusData: MutableLiveData<Resource<Boolean>> = MutableLiveData()
    val loadingStatus: MutableLiveData<Resource<Boolean>> = loadingStatusData

    private val productDetailsData: MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>> = MutableLiveData()
    val productDetails: MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>> = productDetailsData
    val searchData: MutableLiveData<ApiResponse<NewProductSearch>> = MutableLiveData()
    val search: MutableLiveData<ApiResponse<NewProductSearch>> = searchData


    private var serviceabilityData: MutableLiveData<Resource<ApiResponse<Serviceability>>> = MutableLiveData()
    /**
     * Captures whichever instance serviceabilityData holds at construction, and it tracks that var
     * only as long as the var is not reassigned.
     */
    val serviceability: MutableLiveData<Resource<ApiResponse<Serviceability>>> = serviceabilityData

    private val sellerData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val seller = sellerData
    private val cartData: MutableLiveData<Resource<ApiResponse<SellerOrderData>>> = MutableLiveData()
    val cart: MutableLiveData<Resource<ApiResponse<SellerOrderData>>> = cartData

    val share: MutableLiveData<Resource<ApiResponse<ModelShare>>> = MutableLiveData()
    private val shareData: MutableLiveData<Resource<ApiResponse<ModelShare>>> = share

    /** The search page's toolbar switches the listing into (and out of) product selection for sharing. */
    val shareSelectionMode = MutableLiveData<Boolean>()
    val shareIconVisible = MutableLiveData<Resource<Boolean>>()

    /**
     * Runs in this class's context, not viewModelScope, so onCleared cancels it through job. The
     * returned Job lets a caller cancel or await a single search.
     */
    fun getProductsFromTerm(searchTerm: String) = launch { GetProductsFromTermAction(this@ProductSearchViewModel, searchTerm)() }

    override fun onCleared() {
        super.onCleared()
        // Cancels only coroutines started with this class's launch: getProductsFromTerm,
        // checkServiceability and postAddToMultiCartAsync. Work started in viewModelScope is
        // cancelled separately by the lifecycle library.
        job.cancel()
    }

    fun getAddressConfig(pincode: String) {
        baseViewModel?.setLoading(true)
        viewModelScope.launch {
            val result = smeProfileRepository.getAddressConfig(pincode)
            h.h(result, addressConfigData)
            // Loading is cleared only after the result has been handed to h.h, so the indicator
            // stays up until the LiveData has been handed its value.
            baseViewModel?.setLoading(false)
        }
    }


    fun getAddresses() {
        // With no org id there is nothing to fetch, so the method returns without a request,
        // without touching loading and without updating addressesData.
        if (Pref.getOrgId().isEmpty()) {
            return
        }
        viewModelScope.launch {
            val result = smeProfileRepository.fetchAddressList(sellerId = Pref.getOrgId())
            h.h(result, addressesData)
        }
    }

    fun getProductDetails(productId: String) {
        baseViewModel?.setLoading(true)
        viewModelScope.launch {
            val result = productDetailRepository.productDetail(productId)
            h.h(result, productDetailsData)
        }
    }


    fun checkServiceability(
        currentLatitude: String,
        dropPinCode: String,
        pickupPinCode: String,
        variantId: String,
        userCategoryId: String,
        productId: String,
        defaultAddressId: String?
    ) {
        baseViewModel?.setLoading(true)
        launch {
            // The repository call is moved onto the IO dispatcher. Execution then resumes on the
            // main dispatcher from coroutineContext before h.h runs.
            val result = withContext(Dispatchers.IO) {
                // The first argument is sent empty; currentLatitude is not passed on.
                commerceRepository.getProductServiceability(
                    "",
                    dropPinCode,
                    pickupPinCode,
                    variantId,
                    userCategoryId,
                    productId,
                    defaultAddressId
                )
            }
            h.h(result, serviceabilityData)
        }
    }


    fun postAddToMultiCartAsync(
        orgId: String,
        productId: String,
        postVariants: PostVariants
    ) {

        baseViewModel?.setLoading(true)
        // Runs in the job-backed main context, so the repository call itself is what decides which
        // thread the request uses.
        launch {
            val result =
                orderRepository.postAddToMultiCartAsync(
                    orgId,
                    productId,
                    postVariants
                )

            h.h(result, cartData)

        }
    }
    fun postShareProducts(orgId: String,
                        products: ArrayList<SearchResultData>) {
        baseViewModel?.setLoading(true)
        viewModelScope.launch {
            val result = productDetailRepository.postShareProduct(orgId, products)
            h.h(result, shareData)
            // As in getAddressConfig, loading is switched off only after the share result has been
            // passed on.
            baseViewModel?.setLoading(false)
        }
    }


    fun sellerDetail(sellerCode: String) {
        baseViewModel?.setLoading(true)
        viewModelScope.launch {
            val result = productDetailRepository.sellerDetails(sellerCode)
            h.h(result, sellerData)
        }
    }



    fun setLoading3(isLoading: Boolean) {
        // Uses postValue, so it may be called from any thread. If several values are posted before
        // the main thread runs, observers of loadingStatus receive only the last one.
        loadingStatusData.postValue(Resource(isLoading))
    }

    /**
     * Callback for reporting a chosen item by its Int position.
     */
    interface SelectionListener {
        fun onSelected(position: Int)
    }
}
