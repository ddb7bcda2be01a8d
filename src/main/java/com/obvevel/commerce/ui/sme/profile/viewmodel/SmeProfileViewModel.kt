/*
 * Holds the state for a seller profile screen. Each request runs as a coroutine against
 * SmeProfileRepository or ProductDetailRepository, and the result goes to h.h along with a
 * matching MutableLiveData. Every LiveData is exposed again under a second property that refers to
 * the same object. loadingHandler must be assigned before addItemToPo or loadSmeProfile runs,
 * because both call setLoading on it first. Seller products come as a paged Flow that is cached in
 * viewModelScope.
 */
package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.dynamicFilter.SaveAppliedDynamicFilter
import com.obvevel.commerce.api.model.dynamicFilter.SortOrder
import com.obvevel.commerce.api.model.newsearch.Hit
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.ui.sme.profile.repo.FilteredDataFactory
import kotlinx.coroutines.flow.Flow
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.order.PoData
import com.obvevel.commerce.api.model.order.SellerOrderData
import com.obvevel.commerce.api.model.productdetail.detailNew.PostVariants
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabList
import com.obvevel.commerce.api.model.share.ModelShare
import com.obvevel.commerce.api.model.sme.profile.SmeProfile
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import com.obvevel.commerce.ui.sme.profile.repo.SmeProfileRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class SmeProfileViewModel(
    val repository: SmeProfileRepository,
    val productDetailRepo: ProductDetailRepository
) : ResultViewModel() {
    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException. addItemToPo
     * and loadSmeProfile read it synchronously when they are called.
     */
    lateinit var loadingHandler: SvBaseViewModel

    var smeProfileResponse: ApiResponse<SmeProfile>? = null
    private val smeProfileLiveData = MutableLiveData<Resource<ApiResponse<SmeProfile>>>()
    /**
     * Same MutableLiveData instance as smeProfileLiveData, not a read-only view, so holders of
     * this property can also set values on it.
     */
    val smeProfileData = smeProfileLiveData

    var setItems: ArrayList<ColorWithCode> = ArrayList()

    /** Products handed over as a plain list, outside the paged search. */
    val productItems = ArrayList<SearchResultData>()

    private val addItemToPoLiveData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val addItemToPoResult = addItemToPoLiveData

    /**
     * The extension coroutines in this package write these holders directly, which is why they are
     * public. Each *Result property aliases the holder above it.
     */
    val createPoLiveData = MutableLiveData<Resource<ApiResponse<PoData>>>()
    val createPoResult = createPoLiveData

    val multiCartLiveData = MutableLiveData<Resource<ApiResponse<SellerOrderData>>>()
    val multiCartResult = multiCartLiveData

    val productDetailsLiveData =
        MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetailsResult = productDetailsLiveData

    val shareLiveData = MutableLiveData<Resource<ApiResponse<ModelShare>>>()
    val shareResult = shareLiveData

    val smeSlabLiveData =
        MutableLiveData<Resource<ApiResponse<SmeSlabList>>>()
    val smeSlabResult = smeSlabLiveData

    val dynamicColorLiveData =
        MutableLiveData<Resource<ApiResponse<List<ColorWithCode>>>>()
    val dynamicColorResult = dynamicColorLiveData


    /**
     * Loading is switched on before the launch and switched off only after h.h has received the
     * result, so the flag spans the whole request. Both ids are non-null here.
     */
    fun addItemToPo(sellerId: String, itemId: String, variants: PostVariants) {
        loadingHandler.setLoading(true)
        viewModelScope.launch {
            val result = repository.addItemToPO(sellerId, itemId, variants)
            h.h(result, addItemToPoLiveData)
            loadingHandler.setLoading(false)
        }

    }

    /**
     * The seller's products as pages, searched with the applied filters (the seller among them)
     * and sort orders.
     */
    @Suppress("UNCHECKED_CAST")
    fun getSellerProducts(
        appliedFilters: HashMap<String, SaveAppliedDynamicFilter>,
        sortOrders: List<SortOrder>
    ): Flow<PagingData<Hit>> = Pager(PagingConfig(pageSize = 10)) {
        // Pager calls this lambda each time it needs a new source, so a new FilteredDataFactory is
        // built every time and then invoked. The cast to PagingSource<Int, Hit> is unchecked,
        // which is why the warning is suppressed. cachedIn shares the loaded pages, requested 10
        // at a time, between collectors while viewModelScope is active.
        FilteredDataFactory(repository, appliedFilters, sortOrders)() as PagingSource<Int, Hit>
    }.flow.cachedIn(viewModelScope)

    /**
     * The repository call is moved onto Dispatchers.IO by withContext. h.h then receives the
     * result back in the launching coroutine's own context.
     */
    fun loadSmeProfile(sellerId: String) {
        loadingHandler.setLoading(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                repository.smeProfile(sellerId)
            }
            h.h(result, smeProfileLiveData)
        }
    }

}
