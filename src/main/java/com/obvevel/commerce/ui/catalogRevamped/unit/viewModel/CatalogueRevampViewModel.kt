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
    val catalogRepository: AddProductRepository,
    val setsRepository: SetRepository,
    val mediaRepository: MediaRepository,
    val productDetailRepository: ProductDetailRepository
) : ResultViewModel(), CoroutineScope {

    val viewModelJob = Job()
    /**
     * Launched coroutines run on the main thread and are children of viewModelJob, so cancelling
     * that job in onCleared stops all of them.
     */
    override val coroutineContext = viewModelJob + Dispatchers.Main
    var isSearching = false
    var isRefreshing = false
    var selectedCategoryId: String? = null

    var pendingClickView: Pair<String, View>? = null

    var themeJson: JSONObject? = null

    var productSchema: Schema? = null
    var selectedSchema: Schema? = null

    var brandSchema: Schema? = null
    var categorySchema: Schema? = null
    var isEditMode = false
    var isFiltered = false
    var isLoadedFromCache = false
    var isSkuChecked = false

    /**
     * Must be assigned before any loading call; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var loadingHelper: SvBaseViewModel
    var productDetailData: ProductDetailData? = null

    var themeId: String? = null
    var isDataLoaded = false

    var brandSet = HashSet<String>()
    var schemaList = ArrayList<Schema>()
    var categoryToBrandNames = HashMap<String, ArrayList<String>>()
    var brandToSchema = HashMap<String, Schema>()
    var categoryToSubcategories = HashMap<String, ArrayList<String>>()
    var skuToCategory = HashMap<String, String>()
    var searchQuery = ""
    var selectedBrands: ArrayList<String> = arrayListOf()
    var selectedCategories: ArrayList<String> = arrayListOf()
    var catalogItems = ArrayList<CatalogState>()
    var attributeMap = HashMap<String, String>()

    var addProductAction = "add_product"

    var resellableSkus = ArrayList<String>()

    var categoryId = ""
    var brandName = ""
    var sku = ""
    var sortOrder = ""
    var languageCode = ""
    var storeId = ""
    var currencyCode = ""
    var userId = ""
    var pageToken = ""
    var errorMessage = ""
    var selectedItems = ArrayList<CatalogState>()
    var pendingItems = ArrayList<CatalogState>()
    var currentFilter = ImageDraft()
    var imageDrafts = ArrayList<ImageDraft>()
    var skuSchemaMap = HashMap<String, Schema>()

    var productSchemas: ArrayList<Schema> = arrayListOf()

    var requiredSchemas: ArrayList<Schema> = arrayListOf()

    var optionalSchemas: ArrayList<Schema> = arrayListOf()
    var variantSchemas: ArrayList<Schema> = arrayListOf()
    var bundleSchemas: ArrayList<Schema> = arrayListOf()
    var relatedSchemas: ArrayList<Schema> = arrayListOf()
    var accessorySchemas: ArrayList<Schema> = arrayListOf()

    var isFirstLoad = true
    val isLoadingLiveData = MutableLiveData(false)
    val messageLiveData = MutableLiveData<String?>()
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

    val categoryResponseLiveData = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>>>()
    val categoryResponseExposed: LiveData<Resource<ApiResponse<CatalogImageResponse>>> get() = categoryResponseLiveData

    val duplicateSkuLiveData =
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


    val brandsLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()

    var emptyStringList: List<String> = emptyList()
    val brandsExposed: LiveData<Resource<ApiResponse<Any>>> get() = brandsLiveData

    fun getBrandsFromCategory(categoryId: String?) {
        loadingHelper.setLoading(true)
        launch {
            val response = catalogRepository.getBrands(categoryId)
            h.h(response, brandNamesLiveData)
        }
    }

    val brandNamesLiveData = MutableLiveData<Resource<ApiResponse<List<String>>>>()
    val brandNamesExposed: LiveData<Resource<ApiResponse<List<String>>>> get() = brandNamesLiveData



    val themeLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val themeExposed: LiveData<Resource<ApiResponse<Any>>> get() = themeLiveData

    val categoryTreeLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val categoryTreeExposed: LiveData<Resource<ApiResponse<Any>>> get() = categoryTreeLiveData

    val productDetailLiveData =
        MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetailExposed: LiveData<Resource<ApiResponse<ProductDetailsResponse>>> get() = productDetailLiveData

    val categoryTreeResponseLiveData =
        MutableLiveData<ApiResponse<List<CategoryTree>>>()
    val categoryTreeResponseExposed: LiveData<ApiResponse<List<CategoryTree>>> get() = categoryTreeResponseLiveData

    val schemaLiveData = MutableLiveData<ApiResponse<Schema>>()
    val schemaExposed: LiveData<ApiResponse<Schema>> get() = schemaLiveData

    val themeConfigLiveData = MutableLiveData<Resource<ApiResponse<ThemeConfig>>>()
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
