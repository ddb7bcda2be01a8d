/*
 * A ViewModel that holds the form state of the revamped add or edit product flow, including
 * schemas, variants, images and ids, and shares it across the step fragments. Work runs in two
 * ways. The fire-and-forget methods launch coroutines on the view model's own Main-bound scope and
 * hand the result to a LiveData pair: a public mutable field and a read-only getter over the same
 * object. The suspend wrappers are awaited by callers in their own scope. loadingHelper is
 * lateinit, so it must be assigned before any method that touches it. onCleared cancels
 * viewModelJob, which stops every coroutine launched on this scope.
 */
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
import okhttp3.MultipartBody
import com.obvevel.commerce.base.model.SvTask
import com.google.gson.JsonObject

class CatalogueRevampViewModel(
    @JvmField val catalogRepository: AddProductRepository,
    @JvmField val setsRepository: SetRepository,
    @JvmField val mediaRepository: MediaRepository,
    @JvmField val productDetailRepository: ProductDetailRepository
) : ResultViewModel(), CoroutineScope {

    @JvmField val viewModelJob = Job()
    /**
     * The context joins viewModelJob with Dispatchers.Main, so each launch body starts on the main
     * thread and may set LiveData.value there. Cancelling the job stops all those coroutines
     * together.
     */
    override val coroutineContext = viewModelJob + Dispatchers.Main
    @JvmField var isSearching = false
    @JvmField var isRefreshing = false
    @JvmField var variationAttributes = ""

    @JvmField var pendingClickView: Pair<String, View>? = null

    @JvmField var productJson: JSONObject? = null

    @JvmField var productSchema: Schema? = null
    @JvmField var variantSchema: Schema? = null

    @JvmField var unitOfMeasureSchema: Schema? = null
    @JvmField var productWeightSchema: Schema? = null
    @JvmField var isEditMode = false
    @JvmField var isFiltered = false
    @JvmField var isLoadedFromCache = false
    @JvmField var isSkuChecked = false

    /**
     * This must be assigned before checkDuplicateSkuId, getBrandsFromCategory, getThemeConfig or
     * fetchLeafNodes runs, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var loadingHelper: SvBaseViewModel
    @JvmField var productDetailData: ProductDetailData? = null

    @JvmField var variationThemeKnot: String? = null
    @JvmField var isDataLoaded = false

    @JvmField var variantLevelKeys = HashSet<String>()
    @JvmField var variantAttributeSchemas = ArrayList<Schema>()
    @JvmField var categoryToBrandNames = HashMap<String, ArrayList<String>>()
    @JvmField var brandToSchema = HashMap<String, Schema>()
    @JvmField var productLevelGroups = HashMap<String, ArrayList<String>>()
    @JvmField var skuToCategory = HashMap<String, String>()
    @JvmField var searchQuery = ""
    @JvmField var selectedBrands: ArrayList<String> = arrayListOf()
    @JvmField var selectedCategories: ArrayList<String> = arrayListOf()
    @JvmField var catalogItems = ArrayList<CatalogState>()
    @JvmField var selectedAttributeValues = HashMap<String, String>()

    @JvmField var addProductAction = "add_product"

    @JvmField var resellableSkus = ArrayList<String>()

    @JvmField var brandName = ""
    @JvmField var category = ""
    @JvmField var numericId = ""
    @JvmField var languageCode = ""
    @JvmField var storeId = ""
    @JvmField var currencyCode = ""
    @JvmField var userId = ""
    @JvmField var pageToken = ""
    @JvmField var schemaName = ""
    @JvmField var variantStates = ArrayList<CatalogState>()
    @JvmField var selectedVariantStates = ArrayList<CatalogState>()
    @JvmField var productImages = ImageDraft()
    @JvmField var imageDrafts = ArrayList<ImageDraft>()
    @JvmField var skuSchemaMap = HashMap<String, Schema>()

    @JvmField var productSchemas: ArrayList<Schema> = arrayListOf()

    @JvmField var requiredSchemas: ArrayList<Schema> = arrayListOf()

    @JvmField var optionalSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var variantSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var bundleSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var relatedSchemas: ArrayList<Schema> = arrayListOf()
    @JvmField var accessorySchemas: ArrayList<Schema> = arrayListOf()

    // The product being added or edited: set from the launch intent, or from the loaded product
    // in the edit flow.
    @JvmField var productId = ""
    @JvmField var subCategory = ""
    @JvmField var type = ""
    @JvmField var subType = ""
    @JvmField var hsn = ""
    @JvmField var taxPercentage = ""
    @JvmField var leafNodeId = ""
    @JvmField var allowDraft = false
    @JvmField var isCloneProduct = false
    @JvmField var isFromDraft = false
    @JvmField var isSubmitted = false

    /** Set by the images step: false when no variant was filled in. */
    @JvmField var isVariantDetailsValid = false

    /** The step the pager shows, by fragment name. */
    @JvmField var currentStep: String? = null

    // Theme config of the leaf category: the delimiter joins a variant's values into its name,
    // and variationAttributesMap gives the theme knot for an attribute value.
    @JvmField var valueDelimiter: String? = null
    @JvmField var variationAttributesMap = HashMap<String, String>()
    @JvmField var attributeValueList = ArrayList<String>()

    // Set by the details step when a change of a product attribute affects the variants.
    @JvmField var shouldClearVariants = false
    @JvmField var variantsChanged = false
    @JvmField var attributesChanged = false

    /** Variants the seller removed from the generated list. */
    @JvmField var removedItems = ArrayList<CatalogState>()

    /** Each step fragment hands its finished task to the activity through this. */
    @JvmField val taskLiveData = MutableLiveData<Resource<SvTask>>()

    @JvmField val attributeValuesLiveData = MutableLiveData<Resource<ApiResponse<List<String>>>>()

    /**
     * This uses LiveData.setValue, so it must be called on the main thread, and observers see the
     * task synchronously.
     */
    fun submitTask(task: SvTask) {
        taskLiveData.value = Resource(task)
    }

    fun updateStep(step: String?) {
        currentStep = step
    }

    /** A draft can be saved once the required product details hold valid values. */
    fun canSaveAsDraft(): Boolean =
        requiredSchemas.isNotEmpty() && ProductFormBuilder.areRequiredValuesValid(requiredSchemas)

    /**
     * This returns at once without a result. The launched coroutine runs on Main and ends early if
     * viewModelJob is cancelled.
     */
    fun fetchProductSchema(categoryId: String, productType: String) {
        launch { schemaByCategoryCoroutine(categoryId, productType) }
    }

    /**
     * This suspends until the tree arrives. CategoryTreeLoader turns loading on and queries by
     * leafNodeId, or by category when leafNodeId is empty: with leafNodeId "" and category "12" it
     * asks for "12". It then turns loading off and sets categoryTreeResponseLiveData.value, so the
     * caller must resume on the main thread.
     */
    suspend fun fetchLeafNodes() = CategoryTreeLoader(this).load()

    /**
     * This and the wrappers below it only forward to suspend functions. They run in the caller's
     * scope rather than this one, so they are not cancelled by onCleared unless the caller's scope
     * is.
     */
    suspend fun fetchProductDetails(productId: String) = getProductDetailCoroutine(productId)

    suspend fun createProduct(productJson: JSONObject) = postAddProductCoroutine(productJson)

    suspend fun updateProduct(productJson: JSONObject) = updateProductCoroutine(productJson)

    suspend fun saveDraft(productJson: JsonObject) = postDraftProductCoroutine(productJson)

    suspend fun uploadImage(imagePart: MultipartBody.Part) = uploadImageCoroutine(imagePart)

    @JvmField var isFirstLoad = true
    /**
     * This starts as false, so an observer sees "not loading" before any request.
     */
    @JvmField val isLoadingLiveData = MutableLiveData(false)
    @JvmField val messageLiveData = MutableLiveData<String?>()
    /**
     * This returns the same object as messageLiveData, typed as LiveData, so observers that use it
     * cannot set values.
     */
    val messageExposed: LiveData<String?> get() = messageLiveData
    /**
     * postValue may be called from any thread. If several messages are posted before the main
     * thread runs, observers may see only the last one.
     */
    fun postMessage(message: String) {
        messageLiveData.postValue(message)
    }

    @JvmField val imageUploadLiveData = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>>>()
    val imageUploadExposed: LiveData<Resource<ApiResponse<CatalogImageResponse>>> get() = imageUploadLiveData

    @JvmField val duplicateSkuLiveData =
        MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    val duplicateSkuExposed: LiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>> get() = duplicateSkuLiveData

    fun hasSelectedVariants() = selectedVariantStates.isNotEmpty()

    fun checkDuplicateSkuId(
        categoryId: String,
        storeId: String,
        skuIds: SkuIdListJson
    ) {
        // Loading turns on in the caller's thread before the coroutine starts, so the indicator
        // shows even while the launch is still queued.
        loadingHelper.setLoading(true)

        launch {
            // The repository call runs on the IO pool. withContext then resumes on the launch's
            // Main dispatcher with the response.
            val response = withContext(Dispatchers.IO) {
                catalogRepository.validateDuplicateSkuIds(
                    categoryId,
                    storeId,
                    skuIds
                )
            }
            // This line runs back on the main thread, since withContext returned to Main.
            h.h(response, duplicateSkuLiveData)
        }
    }


    @JvmField val createProductLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()

    @JvmField var skuIdList: List<String> = emptyList()
    val createProductExposed: LiveData<Resource<ApiResponse<Any>>> get() = createProductLiveData

    fun getBrandsFromCategory(categoryId: String?) {
        loadingHelper.setLoading(true)
        launch {
            // Unlike checkDuplicateSkuId, this call is not wrapped in withContext(Dispatchers.IO).
            // It starts on the Main dispatcher and is off the main thread only if getBrands
            // switches threads itself.
            val response = catalogRepository.getBrands(categoryId)
            h.h(response, brandNamesLiveData)
        }
    }

    @JvmField val brandNamesLiveData = MutableLiveData<Resource<ApiResponse<List<String>>>>()
    val brandNamesExposed: LiveData<Resource<ApiResponse<List<String>>>> get() = brandNamesLiveData



    @JvmField val draftLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val draftExposed: LiveData<Resource<ApiResponse<Any>>> get() = draftLiveData

    @JvmField val updateProductLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    val updateProductExposed: LiveData<Resource<ApiResponse<Any>>> get() = updateProductLiveData

    @JvmField val productDetailLiveData =
        MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    val productDetailExposed: LiveData<Resource<ApiResponse<ProductDetailsResponse>>> get() = productDetailLiveData

    @JvmField val categoryTreeResponseLiveData =
        MutableLiveData<ApiResponse<List<CategoryTree>>>()
    /**
     * Unlike most results here, this holds a bare ApiResponse with no Resource wrapper.
     * CategoryTreeLoader sets it directly after loading turns off.
     */
    val categoryTreeResponseExposed: LiveData<ApiResponse<List<CategoryTree>>> get() = categoryTreeResponseLiveData

    /**
     * This also carries a bare ApiResponse rather than a Resource, so observers get no separate
     * loading or error state from it.
     */
    @JvmField val schemaLiveData = MutableLiveData<ApiResponse<Schema>>()
    val schemaExposed: LiveData<ApiResponse<Schema>> get() = schemaLiveData

    @JvmField val themeConfigLiveData = MutableLiveData<Resource<ApiResponse<ThemeConfig>>>()
    val themeConfigExposed: LiveData<Resource<ApiResponse<ThemeConfig>>> get() = themeConfigLiveData

    fun getThemeConfig(storeId: String, themeId: String) {
        loadingHelper.setLoading(true)
        launch {
            // The request sends the fixed value "UNIT" together with storeId.
            val response = catalogRepository.getThemeConfig("UNIT", storeId)
            h.h(response, themeConfigLiveData)
        }
    }


    /**
     * This is stricter than canSaveAsDraft, which checks only requiredSchemas. An empty
     * requiredSchemas gives false even when the other lists pass. Otherwise requiredSchemas,
     * optionalSchemas and variantSchemas must all pass areRequiredValuesValid, and && stops at the
     * first list that fails. For example, when requiredSchemas passes and optionalSchemas fails,
     * variantSchemas is never checked and the result is false.
     */
    fun hasAllRequiredSchemas(): Boolean {
        return if (requiredSchemas.isEmpty()) {
            false
        } else {
            ProductFormBuilder.areRequiredValuesValid(requiredSchemas) &&
                    ProductFormBuilder.areRequiredValuesValid(optionalSchemas)&&
                    ProductFormBuilder.areRequiredValuesValid(variantSchemas)
        }
    }
    /**
     * Cancelling the job after super.onCleared() stops any pending launch from writing to LiveData
     * once the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }
}
