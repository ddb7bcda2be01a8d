/*
 * Holds the catalog landing screen's state and starts its server calls, handing results to the
 * screen through LiveData fields. Unqualified launch calls run in a context built from
 * viewModelJob and the Main dispatcher. The status and count requests move their repository call
 * to IO with withContext, then pass the response and its target LiveData to h.h. The paged variant
 * list comes from load, whose paging source factory is given the shared boolean and integer
 * LiveData so it can post to them. Many results are also exposed under alias names that return the
 * same objects.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.BusinessCategory
import com.obvevel.commerce.api.model.catalog.category.ProductCategory
import com.obvevel.commerce.api.model.catalog.product.SMEVariant
import com.obvevel.commerce.api.model.catalog.product.smeproductcount.ProductCount
import com.obvevel.commerce.api.model.catalog.product.variantstatus.ApproveProduct
import com.obvevel.commerce.api.model.catalog.product.variantstatus.VariantStatusUpdateRequest
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload
import com.obvevel.commerce.ui.catalog.repository.AddProductRepository
import com.obvevel.commerce.ui.catalog.repository.CatalogCategoryRepository
import com.obvevel.commerce.ui.catalog.repository.CatalogLandingRepository
import com.obvevel.commerce.ui.catalog.repository.CatalogProductFactory
import com.obvevel.commerce.ui.catalog.repository.CloneRepository
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.dataModel.ColorWithCode
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlin.coroutines.CoroutineContext

class CatalogLandingViewModel(
    val catalogRepository: CatalogLandingRepository,
    private val statusRepository: AddProductRepository,
    val productDetailRepository: ProductDetailRepository,
    val repository: CatalogCategoryRepository,
    var catalogGateway: CloneRepository,
    val catalogCategoryRepository: CatalogCategoryRepository
) : ResultViewModel() {
    private val viewModelJob = Job()
    /**
     * The getter reads scopeContext2 on each access, so declaring it after this property causes no
     * problem once construction ends.
     */
    override val coroutineContext: CoroutineContext
        get() = scopeContext2
    private val scopeContext2 = viewModelJob + Main
    /**
     * Accessing this property before a screen assigns it throws
     * UninitializedPropertyAccessException, and both status updates, viewState and getLoadingState
     * access it.
     */
    lateinit var loadingState: SvBaseViewModel
    var categoryResponse: ApiResponse<ProductCategory>? = null
    var productCount:ProductCount? = null
    var setItems: ArrayList<ColorWithCode> = arrayListOf()

    val businessCategoryData = MutableLiveData<ApiResponse<BusinessCategory>>()
    val businessCategory: LiveData<ApiResponse<BusinessCategory>> get() =  businessCategoryData

    val stringResultData = MutableLiveData<Resource<ApiResponse<String>>>()
    val stringResult: LiveData<Resource<ApiResponse<String>>> get() = stringResultData

    val booleanResultData = MutableLiveData<Resource<Boolean>>()
    val booleanResult  get() = booleanResultData

    val integerResultData = MutableLiveData<Resource<Int>>()
    val integerResult  get() = integerResultData

    val categoryResultData = MutableLiveData<Resource<ApiResponse<ProductCategory>>>()
    val categoryResult  get() = categoryResultData

    private val variantUpdateData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val variantUpdateResult: LiveData<Resource<ApiResponse<Any>>> get() = variantUpdateData

    private val productCountData = MutableLiveData<Resource<ApiResponse<ProductCount>>>()
    val productCountResult: LiveData<Resource<ApiResponse<ProductCount>>> get() = productCountData

    private val productStatusData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val productStatusResult: LiveData<Resource<ApiResponse<Any>>> get() = productStatusData

    private val variantNamesData = MutableLiveData<Resource<ApiResponse<String>>>()
    val variantNamesResult by lazy { variantNamesData }

    val setsData = MutableLiveData<Resource<ApiResponse<List<ColorWithCode>>>>()
    val setsResult by lazy { setsData }
    private val variantNameListData = MutableLiveData<Resource<ApiResponse<String>>>()
    val variantNameList by lazy { variantNameListData }

    /**
     * Unlike the status methods, this call is not wrapped in withContext(IO); variantNamesResult
     * returns the variantNamesData it posts to.
     */
    fun saveVariantDetails(variantDetails: EditVariantPayload) {
        launch {
            val response = productDetailRepository.saveVariantDetails(variantDetails)
            h.h(response, variantNamesData)
        }
    }


    /**
     * Each call builds a new Pager, so a screen should keep one returned Flow. cachedIn ties the
     * cache to viewModelScope, which viewModelJob does not govern. With pageSize 6 and Paging's
     * defaults, the first load asks for 18 items, and later loads ask for 6.
     */
    fun load(
        categoryId: String,
        productId: String?,
    ): Flow<PagingData<SMEVariant>> =
        Pager(
            PagingConfig(pageSize = 6),
            pagingSourceFactory = CatalogProductFactory(
                catalogRepository,
                booleanResultData,
                integerResultData,
                categoryId,
                productId
            )
        ).flow.cachedIn(
            scope = viewModelScope
        )

    fun updateProductStatus(product: ApproveProduct) {
        var response: ApiResponse<Any>
        loadingState.setLoading(true)
        launch {

            // The request runs on IO, and the coroutine resumes on Main before the response is
            // posted.
            response = withContext(IO) {
                statusRepository.approveProductStatus(product)
            }
            h.h(response, productStatusData)
        }
        // Loading is reset as soon as the request is launched, not when it completes
        loadingState.setLoading(false)
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine started by this class's launch calls; a status request still in
        // flight then never posts its response.
        viewModelJob.cancel()
    }


    fun updateVariantStatus(request: VariantStatusUpdateRequest) {
        var response: ApiResponse<Any>
        loadingState.setLoading(true)
        launch {

            response = withContext(IO) {
                statusRepository.updateVariantStatus(request)
            }
            h.h(response, variantUpdateData)
        }
        loadingState.setLoading(false)
    }

    fun getSMEProductsCount() {
        var response: ApiResponse<ProductCount>
        launch {
            response = withContext(IO) {
                catalogRepository.getSMEProductsCount()
            }
            h.h(response, productCountData)
        }
    }

    // The list, landing and clone screens read the results and run the loads under these names.
    val noItemsLiveData get() = booleanResultData
    val totalItemsLiveData get() = integerResultData
    /**
     * noItemsLiveData, inactiveNoItemsData, inactiveNoItemsResult and pagingLiveData all return
     * the one booleanResultData, so active and inactive lists share one value and the last post
     * wins.
     */
    val inactiveNoItemsData get() = booleanResultData
    val inactiveNoItemsResult get() = booleanResultData
    /**
     * Both inactive totals are integerResultData, the same object as totalItemsLiveData, which
     * load passes to the paging source factory.
     */
    val inactiveTotalItemsData get() = integerResultData
    val inactiveTotalItemsResult get() = integerResultData
    val pagingLiveData get() = booleanResultData
    val updateProductLiveData get() = productStatusResult
    val updateVariantLiveData get() = variantUpdateResult
    val updateVariantResult get() = variantUpdateResult
    val smeProductsCountLiveData get() = productCountResult
    val catalogResult get() = categoryResultData
    val viewState get() = loadingState
    /**
     * There is no backing field, so reads and writes go straight to categoryResponse.
     */
    var catalogResponse: ApiResponse<ProductCategory>?
        get() = categoryResponse
        set(value) {
            categoryResponse = value
        }

    /**
     * The JvmName stops this function from clashing with the JVM getter getLoadingState that
     * Kotlin generates for loadingState.
     */
    @JvmName("loadingStateFn")
    fun getLoadingState() = loadingState

    /**
     * status is passed as load's categoryId and search as its productId.
     */
    fun pagedSmeVariants(status: String, search: String?) = load(status, search)

    fun loadSmeProductsCount() = getSMEProductsCount()

    /**
     * The coroutine object is invoked in the caller's coroutine, so the caller's scope, not
     * viewModelJob, governs cancellation.
     */
    suspend fun fetchCategories() = GetDynamicColorListCoroutine(this)()

    suspend fun fetchBusinessCategories() = FetchBusinessCategoriesCoroutine(this)()

    fun categoryApi() {
        // this@CatalogLandingViewModel is needed because plain this inside launch is the new
        // coroutine's scope.
        launch { GetCatalogCategoryCoroutine(this@CatalogLandingViewModel)() }
    }

    fun cloneProduct(productId: String) {
        launch { CloneProductCoroutine(this@CatalogLandingViewModel, productId)() }
    }

    /**
     * All six task methods pass the task unchanged to postResult, so each name behaves the same.
     */
    fun taskNow(task: SvTask) = postResult(task)

    fun completeTask(task: SvTask) = postResult(task)

    fun updateTaskStatus(task: SvTask) = postResult(task)

    fun buttonState(task: SvTask) = postResult(task)

    fun updateSvTask(task: SvTask) = postResult(task)

    fun onStatusAction(task: SvTask) = postResult(task)

    /**
     * This is a separate lateinit from loadingState, so assigning one does not assign the other.
     */
    lateinit var progressController: SvBaseViewModel
}
