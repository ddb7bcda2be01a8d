/*
 * Holds the add- and edit-product form state and runs its network loads, exposing each result
 * through a MutableLiveData paired with a read-only LiveData getter. Screens must set
 * loadingIndicator before starting any load, because the loads raise it through
 * getLoadingIndicator. Each load launched here runs its repository call on IO with withContext and
 * then hands the result over on the main dispatcher. Most suspend fetchers pass this view model to
 * a separate loader object and run in whatever coroutine calls them. hasValidSchemas and
 * canSaveDraft judge the schema lists, which the screens fill, through SchemaFormHelper.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.base.ResultViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.base.model.SvTask
import com.obvevel.commerce.repository.media.MediaRepository
import com.obvevel.commerce.ui.catalog.model.CatalogState
import com.obvevel.commerce.ui.catalog.model.ImageDraft
import com.obvevel.commerce.ui.catalog.repository.AddProductRepository
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.repo.SetRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import org.json.JSONObject

import kotlin.coroutines.CoroutineContext

/**
 * Coroutines launched here run on the main dispatcher under viewModelJob, so LiveData is written from the
 * main thread. Repository calls are moved to IO with withContext.
 */
class CatalogueViewModel(
    val catalogueRepository: AddProductRepository,
    val setsRepository: SetRepository,
    val mediaRepository: MediaRepository,
    val productDetailRepository: ProductDetailRepository
) : ResultViewModel(), CoroutineScope {
    var json: JSONObject? = null
    @JvmField var productSchema: Schema? = null
    var variantsSchema: Schema? = null
    @JvmField var productWeightSchema: Schema? = null
    @JvmField var unitOfMeasureSchema: Schema? = null
    var primarySchema: Schema? = null
    var secondarySchema: Schema? = null
    var draftSchema: Schema? = null
    var currentSchema: Schema? = null
    @JvmField var isSaving = false
    var isEditMode = false

    /**
     * postValue rather than setting value, so a message can be posted from any thread; if several
     * arrive before the main thread runs, observers of toastMessageLive see only the latest.
     */
    fun postMessage(message: String) {
        toastMessage.postValue(message)
    }

    /**
     * lateinit: calling getLoadingIndicator, or any load that uses it, before loadingIndicator has
     * been set throws UninitializedPropertyAccessException.
     */
    private lateinit var indicator: SvBaseViewModel
    fun getLoadingIndicator(): SvBaseViewModel {
        return indicator
    }

    // The screens hand in the activity's indicator, and the loaders read it, under this name.
    var loadingIndicator: SvBaseViewModel
        /**
         * The JvmName keeps this getter from clashing on the JVM with the getLoadingIndicator()
         * function above, which would otherwise have the same signature; both return the same
         * object.
         */
        @JvmName("loadingIndicatorValue") get() = indicator
        set(value) {
            indicator = value
        }

    @JvmField var productDetail: ProductDetailData? = null
    var variationTheme: VariationTheme? = null
    @JvmField var variationContents: ApiContent<VariationContent>? = null

    @JvmField var skuIdSet: HashSet<String> = HashSet()
    var isInitialized = false
    private val viewModelJob = Job()
    /**
     * viewModelJob is a plain Job, not a SupervisorJob, so an exception escaping any launched
     * block cancels it, and any coroutine launched afterwards in this scope is cancelled at once.
     */
    override val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main

    /**
     * Cancelling viewModelJob stops any request still in flight, so no result is delivered after the view
     * model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        viewModelJob.cancel()
    }

    @JvmField var schemas: ArrayList<Schema> = ArrayList()

    val busyState = MutableLiveData(false)

    @JvmField var actionType: String = "add_product"

    var selectedIds: ArrayList<String> = ArrayList()

    var categoryCode = ""

    var searchQuery: String = ""

    var productName: String = ""
    var manufacturer: String = ""
    var title: String = ""
    var description: String = ""
    @JvmField var sku: String = ""
    @JvmField var barcode: String = ""
    var notes: String = ""
    @JvmField var items: ArrayList<CatalogState> = ArrayList()
    var selectedItems: ArrayList<CatalogState> = ArrayList()

    fun hasSelectedItems() = selectedItems.isNotEmpty()

    var catalogModel = ImageDraft()
    var catalogModels: ArrayList<ImageDraft> = ArrayList()
    @JvmField var schemaByKey: HashMap<String, Schema> = HashMap()
    @JvmField var draftSchemas: ArrayList<Schema> = ArrayList()
    @JvmField var requiredSchemas: ArrayList<Schema> = ArrayList()


    @JvmField var optionalSchemas: ArrayList<Schema> = ArrayList()
    @JvmField var variantSchemas: ArrayList<Schema> = ArrayList()
    @JvmField var attributeSchemas: ArrayList<Schema> = ArrayList()
    @JvmField var extraSchemas = ArrayList<Schema>()
    val toastMessage = MutableLiveData<String?>()
    val toastMessageLive: LiveData<String?> get() = toastMessage

    /**
     * Returns false outright when requiredSchemas is empty, so a form whose schema has not been
     * loaded never passes. Otherwise all three lists must pass the helper's check, and && stops at
     * the first list that fails. Unlike canSaveDraft, it also checks the optional and variant
     * lists.
     */
    fun hasValidSchemas(): Boolean {

        if (requiredSchemas.isEmpty())
            return false
        else {
            return SchemaFormHelper.hasNoFilledMandatoryValue(requiredSchemas) &&
                    SchemaFormHelper.hasNoFilledMandatoryValue(optionalSchemas) &&
                    SchemaFormHelper.hasNoFilledMandatoryValue(variantSchemas)
        }
    }

    /**
     * Each result holder below is paired with a getter that returns the same object typed as
     * read-only LiveData, so observers can read it but cannot write to it.
     */
    val createProductResult = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>?>>()
    val createProductState: LiveData<Resource<ApiResponse<CatalogImageResponse>?>> get() = createProductResult

    val variationThemesResult = MutableLiveData<Resource<ApiResponse<List<VariationTheme>>?>>()
    val variationThemesState: LiveData<Resource<ApiResponse<List<VariationTheme>>?>> get() = variationThemesResult


    val variationContentResult =
        MutableLiveData<Resource<ApiResponse<ApiContent<VariationContent>>?>>()
    val variationContentState: LiveData<Resource<ApiResponse<ApiContent<VariationContent>>?>> get() = variationContentResult

    val checkSkuResult = MutableLiveData<Resource<ApiResponse<Any>?>>()
    val checkSkuState: LiveData<Resource<ApiResponse<Any>?>> get() = checkSkuResult

    val saveResult = MutableLiveData<Resource<ApiResponse<Any>?>>()
    val saveState: LiveData<Resource<ApiResponse<Any>?>> get() = saveResult

    val deleteResult = MutableLiveData<Resource<ApiResponse<Any>?>>()
    val deleteState: LiveData<Resource<ApiResponse<Any>?>> get() = deleteResult

    val productDetailResult = MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>?>>()
    val productDetailState: LiveData<Resource<ApiResponse<ProductDetailsResponse>?>> get() = productDetailResult
    /**
     * Unlike the other holders, this one and schemaResult carry a bare ApiResponse with no
     * Resource wrapper, so observers receive only the finished response.
     */
    val categoryTreeResult = MutableLiveData<ApiResponse<List<CategoryTree>>>()
    val categoryTreeLive: LiveData<ApiResponse<List<CategoryTree>>>
        get() = categoryTreeResult

    val schemaResult = MutableLiveData<ApiResponse<Schema>>()
    val schemaLive: LiveData<ApiResponse<Schema>> get() = schemaResult

    val itemListResult = MutableLiveData<Resource<ApiResponse<List<ImageZoomableResponse>>>>()
    val itemListLive: LiveData<Resource<ApiResponse<List<ImageZoomableResponse>>>>
        get() = itemListResult

    /**
     * The indicator is raised on the caller's thread before the launch, so it shows before the
     * coroutine starts. setsResult is declared further down but is already initialized by the
     * constructor before any call can reach this line.
     */
    fun checkDuplicateSkuId(catalogId: String, skuId: String, list: SkuIdListJson) {

        getLoadingIndicator().setLoading(true)
        launch {
            val data = withContext(Dispatchers.IO) {
                catalogueRepository.validateDuplicateSkuIds(catalogId, skuId, list)
            }
            android.support.v4.media.session.h.h(data, setsResult)
        }
    }

    /**
     * Follows the same pattern as checkDuplicateSkuId, with variationThemesResult as the holder.
     * Here categoryCode is the parameter, which shadows the field of the same name, so the field
     * is neither read nor changed.
     */
    fun getVariationThemes(categoryCode: String) {
        getLoadingIndicator().setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO) {
                catalogueRepository.getVariationThemes(categoryCode)
            }
            android.support.v4.media.session.h.h(response, variationThemesResult)
        }
    }

    val setsResult = MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    val setsLive: LiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>
        get() = setsResult

    var pendingIds: List<String> = emptyList()

    // The form and preview screens start their loads through these.
    fun zoomableImageLoader(imageIds: String) {
        // Launched in this scope, so the load is cancelled together with viewModelJob. The fetch
        // functions below are suspend functions instead and run in whichever coroutine calls them.
        launch { ZoomableImageLoader(this@CatalogueViewModel, imageIds).load() }
    }

    /**
     * The tree request reads categoryCode, so leafNodeId or categoryCode must be set before this
     * call, and the call must run on the main thread.
     */
    suspend fun fetchCategoryTree() = CategoryTreeCoroutine(this)()

    suspend fun fetchCategorySchema(categoryId: String) = CategorySchemaLoader(this, categoryId).load()

    suspend fun fetchVariationContent(themeId: String) = VariationThemeLoader(this, themeId).load()

    suspend fun fetchProductDetails(productId: String, includeDetails: Boolean, forceRefresh: Boolean) =
        ProductDetailLoader(this, productId, includeDetails, forceRefresh).load()

    suspend fun addProduct(productJson: JSONObject) = AddProductLoader(this, productJson).load()

    suspend fun updateProduct(productJson: JSONObject) = updateProductCoroutine(productJson)

    suspend fun uploadImage(imagePart: okhttp3.MultipartBody.Part) = uploadImageCoroutine(imagePart)

    suspend fun saveDraft(draftJson: com.google.gson.JsonObject) = DraftProductLoader(this, draftJson).load()

    // The add-product screen: the product's category levels and ids, from the launch intent or
    // from the product being edited.
    var productId = ""
    var category = ""
    var subCategory = ""
    var type = ""
    var subType = ""
    var hsn = ""
    var taxPercentage = ""
    @JvmField var schemaName = ""
    var allowDraft = false
    var isPublished = false
    val customValues = ArrayList<String>()

    // The leaf category picked before the screen opened; its tree is loaded through categoryCode.
    var leafNodeId: String
        get() = categoryCode
        set(value) {
            // leafNodeId stores nothing of its own. Writing it replaces categoryCode: setting it
            // to "A1", for example, makes the next fetchCategoryTree ask for "A1".
            categoryCode = value
        }

    var step: String? = null
    /**
     * Calling setCurrentStep(x) has the same effect as assigning step = x.
     */
    fun setCurrentStep(name: String?) {
        step = name
    }

    /** A draft can be saved once the required product details hold their mandatory values. */
    fun canSaveDraft() = requiredSchemas.isNotEmpty() && SchemaFormHelper.hasNoFilledMandatoryValue(requiredSchemas)

    // Each step hands its finished task to the activity under these names.
    fun completeStep(task: SvTask) = postResult(task)

    /**
     * completeStep, updateTask, logTask and onStatusAction all pass the task unchanged to
     * postResult, so they differ only in name.
     */
    fun updateTask(task: SvTask) = postResult(task)

    fun logTask(task: SvTask) = postResult(task)

    fun onStatusAction(task: SvTask) = postResult(task)
}
