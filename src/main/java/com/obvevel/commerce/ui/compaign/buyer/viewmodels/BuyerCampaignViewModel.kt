/*
 * Backs the buyer campaign screen by loading its data: paged campaign products, the seller's
 * address configuration and address list, product and seller details, serviceability, multi-cart
 * adds, product sharing and pincode lookup. Each fetch method starts a coroutine, calls one
 * repository, and posts the result into its own MutableLiveData, wrapped in Resource through
 * postResponse, except the pincode lookup, which posts the raw response. Loading is shown through
 * the optional progressHost, which must be assigned before calling these methods. Only
 * fetchAddressConfig and postShareProducts switch loading off again after posting.
 */
package com.obvevel.commerce.ui.compaign.buyer.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.serviceability.Serviceability
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.address.repo.AddAddressRepository
import com.obvevel.commerce.ui.compaign.buyer.repo.BuyerCampaignProductsDataSourceFactory
import com.obvevel.commerce.ui.compaign.buyer.repo.BuyerCampaignRepository
import com.obvevel.commerce.ui.onboarding.model.InventoryAddressConfig
import com.obvevel.commerce.ui.onboarding.model.OnboardingAddress
import com.obvevel.commerce.ui.order.repo.OrderRepository
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.smeprofile.SMEProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BuyerCampaignViewModel(
    val addressRepo: AddAddressRepository,
    val campaignRepo: BuyerCampaignRepository,
    val smeProfileRepo: SMEProfileRepository,
    val productDetailRepo: ProductDetailRepository,
    val orderRepo: OrderRepository,
    val serviceabilityRepo: CommonRepository
) : SvBaseViewModel() {

    private val pincodeInfoLiveData = MutableLiveData<ApiResponse<PincodeInfo>>()
    /**
     * Exposes the same mutable instance rather than a read-only LiveData, so an observer holding
     * it could also post into it.
     */
    val pincodeInfo = pincodeInfoLiveData

    val pendingLiveData = MutableLiveData<Resource<ApiResponse<*>>>()
    /**
     * Handed to the paging source factory in searchPagedProducts, so the paging layer, not this
     * class, posts into it.
     */
    val integerResultLiveData = MutableLiveData<Resource<Int>>()
    val integerResult = integerResultLiveData


    //smeProfileData
    private val addressListLiveData = MutableLiveData<Resource<ApiResponse<List<OnboardingAddress?>>>>()
    val addressList2 = addressListLiveData
    /**
     * Starts at -1, and the pincode and id below start empty, so the initial values do not index
     * into any loaded address list.
     */
    var selectedAddressIndex = -1
    var selectedPincode = ""
    var selectedAddressId = ""
    /**
     * While this is null, every progressHost?. call in this class is skipped, so no loading
     * indicator is shown.
     */
    var progressHost: SvBaseViewModel? = null

    private val productDetailsLiveData = MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetails = productDetailsLiveData

    private val sellerProfileLiveData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    val sellerProfile = sellerProfileLiveData

    /**
     * serviceability captures this instance when the object is built; assigning a new
     * MutableLiveData to this var later would leave observers of serviceability on the old one.
     */
    var serviceabilityLiveData = MutableLiveData<Resource<ApiResponse<Serviceability>>>()
    val serviceability = serviceabilityLiveData

    val sellerOrderLiveData = MutableLiveData<Resource<ApiResponse<SellerOrderData>>>()
    val sellerOrder = sellerOrderLiveData

    private val booleanResultLiveData = MutableLiveData<Resource<Boolean>>()
    val booleanResult = booleanResultLiveData

    private val addressConfigLiveData = MutableLiveData<Resource<ApiResponse<InventoryAddressConfig>>>()
    val addressConfig = addressConfigLiveData

    val isLoadingState = MutableLiveData(false)

    private val shareLiveData = MutableLiveData<Resource<ApiResponse<ModelShare>>>()
    val shareResult = shareLiveData


    /**
     * Each call builds a new Pager with six items per page. cachedIn keeps loaded pages in
     * viewModelScope, so a collector that resubscribes, for example after rotation, gets them
     * without reloading until the ViewModel is cleared.
     */
    fun searchPagedProducts(storeId: String, appliedFilters: HashMap<String, SaveAppliedDynamicFilter>,sortOrder: List<SortOrder>): Flow<PagingData<Hit>> {
        progressHost?.setLoading(true)
        return Pager(
            config = PagingConfig(
                pageSize = 6
            ),
            pagingSourceFactory = BuyerCampaignProductsDataSourceFactory(
                campaignRepo,
                storeId,
                integerResultLiveData,
                appliedFilters,sortOrder
            )
        ).flow.cachedIn(viewModelScope)
    }

    //smeProfilefetchData
    fun fetchAddressConfig(sellerId: String) {
        progressHost?.setLoading(true)
        // Switches loading off only after the result is posted, so the indicator covers the whole
        // request.
        viewModelScope.launch {
            val result = smeProfileRepo.getAddressConfig(sellerId)
            addressConfigLiveData.postResponse(result)
            progressHost?.setLoading(false)
        }
    }
    fun fetchAddresses() {
        val sellerId = Pref.getOrgId()
        // When Pref has no org id, the method returns without posting, so observers keep whatever
        // list they last received.
        if (sellerId.isEmpty()) return
        viewModelScope.launch {
            val response = smeProfileRepo.fetchAddressList(sellerId)
            addressListLiveData.postResponse(response)
        }
    }

    //productDetails
    fun fetchProductDetails(productId: String) {
        progressHost?.setLoading(true)
        // Loading is switched on above but not off in this method.
        viewModelScope.launch {
            val response = productDetailRepo.productDetail(productId)
            productDetailsLiveData.postResponse(response)
        }
    }


    fun fetchServiceability(
        pinCodes: String,
        productId: String,
        sellerId: String,
        categoryId: String,
        inventoryId: String,
        variantId: String?
    ) {
        progressHost?.setLoading(true)
        // Uses the base class's launch, and withContext(Dispatchers.IO) moves only the repository
        // call off the caller's dispatcher.
        launch {
            val response = withContext(Dispatchers.IO) {
                serviceabilityRepo.getProductServiceability(
                    "",
                    pinCodes,
                    productId,
                    inventoryId,
                    sellerId,
                    categoryId,
                    variantId
                    )
            }
            // postResponse uses postValue, so posting works on whichever thread the coroutine
            // resumes on.
            serviceabilityLiveData.postResponse(response)
        }
    }
    fun postAddToMultiCart(sellerId: String, inventoryId: String, payload: PostVariants) {
        progressHost?.setLoading(true)
        launch {
            val response =
                orderRepo.postAddToMultiCartAsync(sellerId, inventoryId, payload)
            // Whatever postAddToMultiCartAsync returns is posted as is, and sellerOrder observers
            // see it wrapped in Resource.
            sellerOrderLiveData.postResponse(response)
        }
    }

    fun postShareProducts(storeId: String, product: ArrayList<SearchResultData>) {
        progressHost?.setLoading(true)
        viewModelScope.launch {
            val response = productDetailRepo.postShareProduct(storeId,product)
            // Loading is cleared only after the share result is posted.
            shareLiveData.postResponse(response)
            progressHost?.setLoading(false)
        }
    }

    fun fetchSellerDetail(productId: String) {
        progressHost?.setLoading(true)
        viewModelScope.launch {
            val response = productDetailRepo.sellerDetails(productId)
            sellerProfileLiveData.postResponse(response)
        }
    }

    fun fetchAddressFromPin(pincode: String) {
        // No loading is shown for pincode lookups, because progressHost is not touched here.
        launch {
            val response = withContext(Dispatchers.IO) {
                addressRepo.fetchAddressFromPinCode(pincode)
            }
            // Posts the bare ApiResponse without a Resource wrapper, matching the type of
            // pincodeInfoLiveData.
            pincodeInfoLiveData.postValue(response)
        }
    }

    /**
     * Wraps a value in Resource and posts it with postValue. If it is called twice before the main
     * thread runs the update, only the later value reaches observers.
     */
    private fun <T> MutableLiveData<Resource<T>>.postResponse(value: T) = postValue(Resource(value))

}
