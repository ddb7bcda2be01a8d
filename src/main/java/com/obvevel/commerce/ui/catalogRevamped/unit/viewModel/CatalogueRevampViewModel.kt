package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.media.MediaRepository
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalog.model.ImageDraft
import com.obvevel.commerce.ui.catalog.repository.AddProductRepository
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.repo.SetRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class CatalogueRevampViewModel(
    @JvmField val catalogRepository: AddProductRepository,
    @JvmField val setsRepository: SetRepository,
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val productDetailRepository: ProductDetailRepository
) : ResultViewModel(), CoroutineScope {

    @JvmField val viewModelJob = Job()
    /**
     * Launched coroutines run on the main thread and are children of viewModelJob, so cancelling
     * that job in onCleared stops all of them.
     */
    override val coroutineContext = viewModelJob + Dispatchers.Main
    @JvmField var isSearching = false
    @JvmField var isRefreshing = false
    @JvmField var selectedCategoryId: String? = null

    @JvmField var pendingClickView: Pair<String, View>? = null

    @JvmField var themeJson: JSONObject? = null

    @JvmField var productSchema: Schema? = null
    @JvmField var selectedSchema: Schema? = null

    @JvmField var brandSchema: Schema? = null
    @JvmField var categorySchema: Schema? = null
    @JvmField var isEditMode = false
    @JvmField var isFiltered = false
    @JvmField var isLoadedFromCache = false
    @JvmField var isSkuChecked = false

    /**
     * Must be assigned before any loading call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingHelper: SvBaseViewModel
    @JvmField var productDetailData: ProductDetailData? = null

    @JvmField var themeId: String? = null
    @JvmField var isDataLoaded = false

    @JvmField var brandSet = HashSet<String>()
    @JvmField var schemaList = ArrayList<Schema>()
    @JvmField var categoryToBrandNames = HashMap<String, ArrayList<String>>()
    @JvmField var brandToSchema = HashMap<String, Schema>()
    @JvmField var categoryToSubcategories = HashMap<String, ArrayList<String>>()
    @JvmField var skuToCategory = HashMap<String, String>()
    @JvmField var searchQuery = ""
    @JvmField var selectedBrands: ArrayList<String> = arrayListOf()
    @JvmField var selectedCategories: ArrayList<String> = arrayListOf()
    @JvmField var catalogItems = ArrayList<CatalogState>()
    @JvmField var attributeMap = HashMap<String, String>()

    @JvmField var addProductAction = "add_product"

    @JvmField var resellableSkus = ArrayList<String>()

    @JvmField var categoryId = ""
    @JvmField var brandName = ""
    @JvmField var sku = ""
    @JvmField var sortOrder = ""
    @JvmField var languageCode = ""
    @JvmField var storeId = ""
    @JvmField var currencyCode = ""
    @JvmField var userId = ""
    @JvmField var pageToken = ""
    @JvmField var errorMessage = ""
    @JvmField var selectedItems = ArrayList<CatalogState>()
    @JvmField var pendingItems = ArrayList<CatalogState>()
    @JvmField var currentFilter = ImageDraft()
    @JvmField var imageDrafts = ArrayList<ImageDraft>()
    @JvmField var skuSchemaMap = HashMap<String, Schema>()

    @JvmField var productSchemas: ArrayList<Schema> = arrayListOf()

    @JvmField var requiredSchemas: ArrayList<Schema> = arrayListOf()

    @JvmField var optionalSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var variantSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var bundleSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var relatedSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var accessorySchemas: ArrayList<Schema> = arrayListOf()

    @JvmField var isFirstLoad = true
    @JvmField val isLoadingLiveData = MutableLiveData(false)
    @JvmField val messageLiveData = MutableLiveData<String?>()
    /**
     * Observers get a read-only view; only this class writes through messageLiveData.
     */
    val messageExposed: LiveData<String?> get() = messageLiveData
    /**
     * postValue can be called from any thread, but several posts before the main thread runs
     * deliver only the last message.
     */
    fun postMessage(message: String) {
        messageLiveData.postValue(message)
    }

    @JvmField val categoryResponseLiveData = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>>>()
    val categoryResponseExposed: LiveData<Resource<ApiResponse<CatalogImageResponse>>> get() = categoryResponseLiveData

    @JvmField val duplicateSkuLiveData =
        MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    val duplicateSkuExposed: LiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>> get() = duplicateSkuLiveData

    fun hasPendingItems() = pendingItems.isNotEmpty()

    fun checkDuplicateSkuId(
        categoryId: String,
        storeId: String,
        skuIds: SkuIdListJson
    ) {
        // Loading is switched on here, before the request starts.
        loadingHelper.setLoading(true)

        launch {
            // The repository call runs on IO; the result is handled back on the Main context of
            // this scope.
            val response = withContext(Dispatchers.IO) {
                catalogRepository.validateDuplicateSkuIds(
                    categoryId,
                    storeId,
                    skuIds
                )
            }
            h.h(response, duplicateSkuLiveData)
        }
    }


    @JvmField val brandsLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()

    @JvmField var emptyStringList: List<String> = emptyList()
    val brandsExposed: LiveData<Resource<ApiResponse<Any>>> get() = brandsLiveData

    fun getBrandsFromCategory(categoryId: String?) {
        loadingHelper.setLoading(true)
        launch {
            val response = catalogRepository.getBrands(categoryId)
            h.h(response, brandNamesLiveData)
        }
    }

    @JvmField val brandNamesLiveData = MutableLiveData<Resource<ApiResponse<List<String>>>>()
    val brandNamesExposed: LiveData<Resource<ApiResponse<List<String>>>> get() = brandNamesLiveData



    @JvmField val themeLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val themeExposed: LiveData<Resource<ApiResponse<Any>>> get() = themeLiveData

    @JvmField val categoryTreeLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val categoryTreeExposed: LiveData<Resource<ApiResponse<Any>>> get() = categoryTreeLiveData

    @JvmField val productDetailLiveData =
        MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetailExposed: LiveData<Resource<ApiResponse<ProductDetailsResponse>>> get() = productDetailLiveData

    @JvmField val categoryTreeResponseLiveData =
        MutableLiveData<ApiResponse<List<CategoryTree>>>()
    val categoryTreeResponseExposed: LiveData<ApiResponse<List<CategoryTree>>> get() = categoryTreeResponseLiveData

    @JvmField val schemaLiveData = MutableLiveData<ApiResponse<Schema>>()
    val schemaExposed: LiveData<ApiResponse<Schema>> get() = schemaLiveData

    @JvmField val themeConfigLiveData = MutableLiveData<Resource<ApiResponse<ThemeConfig>>>()
    val themeConfigExposed: LiveData<Resource<ApiResponse<ThemeConfig>>> get() = themeConfigLiveData

    fun getThemeConfig(storeId: String, themeId: String) {
        loadingHelper.setLoading(true)
        launch {
            // The theme type is fixed to "UNIT" for this screen.
            val response = catalogRepository.getThemeConfig("UNIT", storeId)
            h.h(response, themeConfigLiveData)
        }
    }


    /**
     * Returns false when requiredSchemas is empty, whatever the other lists hold. Otherwise the
     * required, optional and variant lists must all pass areRequiredValuesValid; bundle, related
     * and accessory schemas are not checked.
     */
    fun hasAllRequiredSchemas(): Boolean {
        return if (requiredSchemas.isEmpty()) {
            false
        } else {
            // The && chain stops at the first list that fails, so later lists are not evaluated.
            ProductFormBuilder.areRequiredValuesValid(requiredSchemas) &&
                    ProductFormBuilder.areRequiredValuesValid(optionalSchemas)&&
                    ProductFormBuilder.areRequiredValuesValid(variantSchemas)
        }
    }
    override fun onCleared() {
        // super.onCleared runs first, then the shared job is cancelled so no coroutine outlives
        // the ViewModel.
        super.onCleared()
        viewModelJob.cancel()
    }
}
