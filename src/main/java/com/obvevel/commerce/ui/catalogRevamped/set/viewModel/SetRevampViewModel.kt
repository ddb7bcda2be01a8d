/*
 * Holds the form state of a set-type product being created or edited, loads its category data, and
 * turns that state into the JSON sent to the server. Requests are launched on this class's own
 * Main-dispatcher scope (one uses viewModelScope), and each response is handed with its
 * MutableLiveData to h.h for the screen to observe. The form's entries are SetVariant objects,
 * with per-color sizes and images in ColorGroup. updateValidationFlags reads the schema lists and
 * setData to set three readiness flags. buildProductPayload walks productSchema and the variants
 * list and stores its result in productPayload rather than returning it, and buildAnalyticsMap
 * flattens the same state into event properties.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

import android.net.Uri
import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.ThemeConfig
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.productdetail.VariantAttributeList
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailData
import com.obvevel.commerce.api.model.productdetail.detailNew.ProductDetailsResponse
import com.obvevel.commerce.api.model.productdetail.detailNew.ReviewError
import com.obvevel.commerce.appstate.Pref
import com.obvevel.commerce.base.BaseViewModel
import com.obvevel.commerce.base.SvBaseViewModel
import com.obvevel.commerce.base.model.Resource
import com.obvevel.commerce.repository.CommonRepository
import com.obvevel.commerce.ui.catalog.viewmodel.CatalogImageResponse
import com.obvevel.commerce.ui.catalogRevamped.ProductFormBuilder
import com.obvevel.commerce.ui.catalogRevamped.set_variant.adapter.ColorVariantAdapter
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.ui.imagepreview.model.ImageSpec
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.repo.SetRepository
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.Serializable
import java.util.UUID
import kotlin.coroutines.CoroutineContext

/**
 * Implements CoroutineScope itself, so a bare launch inside runs as a child of viewModelJob on the
 * Main dispatcher.
 */
class SetRevampViewModel (val setRepository: SetRepository, val imageRepository: CommonRepository, var productDetailRepository: ProductDetailRepository) : BaseViewModel(),
    CoroutineScope {
    /**
     * buildProductPayload adds this schema to every variant's attributes, and only when
     * isSpecialCategory() is true.
     */
    @JvmField var sizeSchema: Schema? = null
    /**
     * Compared against fixed ids by isVariantSetCategory, isCustomVariantCategory and
     * isSpecialCategory, and written as "category" in the payload.
     */
    @JvmField var categoryId: String? = null
    @JvmField var subCategory: String? = null
    @JvmField var brand: String? = null
    @JvmField var subtitle: String? = null
    @JvmField var type: String? = null
    @JvmField var subType: String? = null
    @JvmField var categoryName: String? = null
    @JvmField var title: String? = null
    /**
     * Read by buildAnalyticsMap, where "SET_VARIANT" reports counts summed over variants and any
     * other value reports setData's fields; the payload's own productType is always "SET_VARIANT".
     */
    @JvmField var productType: String? = null

    /**
     * The entries buildProductPayload turns into the "variants" array, in this order; the first
     * one becomes the default.
     */
    @JvmField var variants = ArrayList<SetVariant>()
    @JvmField var pageNumber: Int = 0
    @JvmField var pageSize: Int = 0
    @JvmField var isDraft: Boolean = false
    /**
     * Added to the payload's attributes only when it is neither null nor empty.
     */
    @JvmField var sizeChart: String? = null
    @JvmField var sizeChartDimensions: SizeChartDimensionData? = null

    /**
     * Parent of every coroutine started by launch in this class; onCleared cancels it.
     */
    private val viewModelJob = Job()
    override val coroutineContext: CoroutineContext
        get() = viewModelJob + Dispatchers.Main

    @JvmField var productDetail: ProductDetailData? = null
    /**
     * Output of buildProductPayload, replaced on each call.
     */
    @JvmField var productPayload: JSONObject? = null
    /**
     * These three flags are set only by updateValidationFlags, which never sets them back to
     * false, so a true from an earlier call stays.
     */
    @JvmField var taxValid = false
    @JvmField var isReadyToSubmit = false
    @JvmField var hasImages = false

    @JvmField var isPublished = false

    /**
     * Loading indicator for requests; when it is null, every setLoading call is skipped by the
     * safe call.
     */
    @JvmField var progressController: SvBaseViewModel? = null

    @JvmField var currentColorGroup: ColorGroup? = null

    /**
     * The single set edited on the form; getImageUrls, updateValidationFlags and the
     * non-SET_VARIANT branch of buildAnalyticsMap read it.
     */
    @JvmField var setData = SetVariant()

    /**
     * One set entry of the form: identity, prices, stock, per-color groups, schema values for
     * color, material, brand and extras, chosen stock items and images. Fields are mutable
     * JvmFields, so other code edits them directly.
     */
    class SetVariant(
        @JvmField var id: String? = null,
        @JvmField var categoryName: String? = null,
        @JvmField var name: String? = null,
        @JvmField var skuId: String? = null,
        @JvmField var stock: String? = null,
        @JvmField var mrp: Double? = null,
        @JvmField var moq: Int? = null,
        @JvmField var sellingPrice: Double? = null,
        @JvmField var eanNumber: String? = null,
        @JvmField var isDeleted: Boolean? = false,
        @JvmField var isActive: Boolean? = true,
        @JvmField var isDefault: Boolean = false,
        @JvmField var isEnabled: Boolean = true,
        @JvmField var isApobEnabled: Boolean = false,
        @JvmField var reviewErrors: HashMap<String, ReviewError> = HashMap(),
        @JvmField var colorSchemas: ArrayList<Schema> = ArrayList(),
        @JvmField var materialSchemas: ArrayList<Schema> = ArrayList(),
        @JvmField var brandSchemas: ArrayList<Schema> = ArrayList(),
        @JvmField var colorGroups: ArrayList<ColorGroup> = ArrayList(),
        @JvmField var extraSchemas: ArrayList<Schema> = ArrayList(),
        @JvmField var tags: ArrayList<String> = ArrayList(),
        @JvmField var childVariants: ArrayList<SetVariantType> = ArrayList(),
        @JvmField var sizeVariants: ArrayList<SetVariantType> = ArrayList(),
        @JvmField var stockItems: ArrayList<SetVariantConfig> = ArrayList(),
        @JvmField var images: ArrayList<ImageUploadData> = ArrayList(),
        @JvmField var schemaByKey: HashMap<String, Schema> = HashMap()
    ) {
        // Returns an independent copy. Every list and map is rebuilt, and schemas, child options,
        // review errors and color groups go through their own copy methods. Editing the copy's
        // collections leaves this instance's collections untouched. Image Uri objects and tag
        // strings are shared.
        // A blank variant with this one's schemas, for a new entry made from the template.
        fun newVariant() = copy().apply {
            // Because copy() runs first, the reset and the clears act on the new object only and
            // leave the template unchanged; tags, schemaByKey and isApobEnabled carry over as they
            // were.
            reset()
            images.clear()
            stockItems.clear()
            childVariants.clear()
            sizeVariants.clear()
        }

        // The new object starts from SetVariant() defaults and then takes every scalar field,
        // including id, so a copy and its source share an id until one of them is changed.
        fun copy() = SetVariant().apply {
            id = this@SetVariant.id
            categoryName = this@SetVariant.categoryName
            name = this@SetVariant.name
            skuId = this@SetVariant.skuId
            stock = this@SetVariant.stock
            mrp = this@SetVariant.mrp
            moq = this@SetVariant.moq
            sellingPrice = this@SetVariant.sellingPrice
            eanNumber = this@SetVariant.eanNumber
            isDeleted = this@SetVariant.isDeleted
            isActive = this@SetVariant.isActive
            isDefault = this@SetVariant.isDefault
            isEnabled = this@SetVariant.isEnabled
            isApobEnabled = this@SetVariant.isApobEnabled

            this@SetVariant.childVariants.forEach { child ->
                childVariants.add(child.copy())
            }
            this@SetVariant.sizeVariants.forEach { child ->
                sizeVariants.add(child.copy())
            }
            this@SetVariant.stockItems.forEach { config ->
                stockItems.add(SetVariantConfig(config.uuid, config.name, config.count, config.isSelected, config.color, config.size))
            }
            this@SetVariant.images.forEach { imageData ->
                images.add(ImageUploadData().apply {
                    this.imageUri = imageData.imageUri
                    this.imageKey = imageData.imageKey
                    this.isAddImagesItem = imageData.isAddImagesItem
                    this.isFeatured = imageData.isFeatured
                })
            }
            this@SetVariant.reviewErrors.forEach {
                reviewErrors[it.key] = it.value.deepCopy()
            }
            this@SetVariant.tags.forEach {
                tags.add(it)
            }
            this@SetVariant.colorSchemas.forEach {
                colorSchemas.add(it.deepCopy())
            }
            this@SetVariant.materialSchemas.forEach {
                materialSchemas.add(it.deepCopy())
            }
            this@SetVariant.brandSchemas.forEach {
                brandSchemas.add(it.deepCopy())
            }
            this@SetVariant.colorGroups.forEach {
                colorGroups.add(it.copy())
            }
            this@SetVariant.extraSchemas.forEach {
                extraSchemas.add(it.deepCopy())
            }
            // Entries are re-keyed by each schema's own key, not by the key they had in the source
            // map, so a schema stored under a different key ends up under its own.
            this@SetVariant.schemaByKey.values.forEach {
                schemaByKey[it.key] = it.deepCopy()
            }
        }

        // Clears the entered values but keeps the schema lists, images, stock items, tags and
        // child lists; newVariant also empties the last three kinds.
        fun reset() {
            id = null
            categoryName = null
            name = null
            skuId = null
            stock = null
            mrp = null
            moq = null
            sellingPrice = null
            eanNumber = null
            isDeleted = false
            isActive = true
            isDefault = false
            isEnabled = true
            // New collections are assigned rather than the old ones cleared, so any other holder
            // of the old map or list keeps its contents.
            reviewErrors = hashMapOf()
            //clear schemas
            colorGroups = arrayListOf()
            // The schemas stay in place with an empty valueString, so the form can reuse them for
            // the next entry.
            colorSchemas.forEach {
                it.valueString = ""
            }
            materialSchemas.forEach {
                it.valueString = ""
            }
            brandSchemas.forEach {
                it.valueString = ""
            }
            extraSchemas.forEach {
                it.valueString = ""
            }
        }
    }

    /**
     * Sizes, quantities and images chosen for one color of the set.
     */
    class ColorGroup {
        /**
         * Random on creation; copy() carries it over, so a copy identifies the same group.
         */
        @JvmField var id: String = UUID.randomUUID().toString()
        @JvmField var isSelected = false
        @JvmField var colorName: String? = null
        @JvmField var colorCode: String? = null
        @JvmField var sizes: MutableList<String> = mutableListOf()
        /**
         * Size paired with its quantity; buildAnalyticsMap casts each second value to Number, so
         * only numeric quantities fit there.
         */
        @JvmField var sizeQuantities = arrayListOf<Pair<String, Any>>()
        /**
         * A set, so each URL is held once and iteration order is not insertion order.
         */
        @JvmField var imageUrls = hashSetOf<String>()
        @JvmField var primaryImage: String? = null

        /**
         * The lists and the set are new, but their elements (strings and pairs) are shared.
         */
        fun copy() = ColorGroup().apply {
            id = this@ColorGroup.id
            isSelected = this@ColorGroup.isSelected
            colorName = this@ColorGroup.colorName
            colorCode = this@ColorGroup.colorCode
            sizes.addAll(this@ColorGroup.sizes)
            sizeQuantities.addAll(this@ColorGroup.sizeQuantities)
            imageUrls.addAll(this@ColorGroup.imageUrls)
            primaryImage = this@ColorGroup.primaryImage
        }

        /**
         * Complete only with a color name, at least one size, at least one quantity and a primary
         * image; the color code and image URLs are not checked.
         */
        fun isComplete(): Boolean = colorName != null && sizes.isNotEmpty() && sizeQuantities.isNotEmpty() && primaryImage != null
    }

    data class SizeChartDimensionData(var imageSize: String? = null, var imageName: String? = null)

    /** Upload limits of product images: the largest size as text and the accepted formats. */
    class ImageConfig {
        @JvmField var maxSize: String? = null
        @JvmField var formats: List<String>? = null
    }

    @JvmField var imageConfig: ImageConfig? = null
    @JvmField val imageConfigLiveData = MutableLiveData<Resource<ApiResponse<List<ImageSpec>>>>()


    /**
     * In buildProductPayload only imageKey reaches the payload, and the first entry's key becomes
     * the variant's primaryImage.
     */
    data class ImageUploadData(
        @JvmField var imageKey: String? = null,
        @JvmField var imageUri: Uri? = null,
        @JvmField var isAddImagesItem: Boolean = false,
        @JvmField var isFeatured: Boolean = false
    )

    @JvmField var productSchema: Schema? = null
    @JvmField var productId: String? = null
    @JvmField var schemaName: String? = null

    @JvmField var isFirstLoad = true
    @JvmField var isSchemaLoaded = false
    @JvmField var isDraftSaved = false

    /**
     * Empty by default; loadCategoryData requests nothing while it is empty, and
     * buildProductPayload writes it into each variant.
     */
    @JvmField var leafNodeId = ""
    @JvmField var resolvedCategory: String? = null
    @JvmField var catalogType: String? = null
    /**
     * When set, it overwrites the value of the schema's variationThemeKnot property and is written
     * into each variant; when it is null, each variant gets an empty string.
     */
    @JvmField var variationTheme: String? = null
    @JvmField var pendingVariationTheme: String? = null

    @JvmField var selectedVariant: SetVariant? = null
    @JvmField var selectedImageIds = arrayListOf<String>()

    @JvmField var attributeSchemas = arrayListOf<Schema>()
    @JvmField var requiredSchemas = arrayListOf<Schema>()
    @JvmField var variantSchemas = arrayListOf<Schema>()
    @JvmField var schemaByKey = hashMapOf<String, Schema>()
    @JvmField var usedSkuIds = hashSetOf<String>()

    @JvmField var draftSchemas = arrayListOf<Schema>()
    @JvmField var attributeValues = hashMapOf<String, String>()
    @JvmField var valueOptions = hashMapOf<String, ArrayList<String>>()
    @JvmField var schemaCache = hashMapOf<String, Schema?>()
    @JvmField var optionCache = hashMapOf<String, ArrayList<String>>()
    @JvmField var optionSchemas = arrayListOf<Schema>()
    @JvmField var imageKeys =  arrayListOf<String>()

    /**
     * When non-empty in a custom variant category, its names fix the order of colors in each
     * variant's setItems, and stock colors missing from it are left out.
     */
    @JvmField var colorItems = arrayListOf<ColorVariantAdapter.ColorItem>()
    @JvmField var primaryProductRule = ""

    @JvmField var createProductTitle = "Create Product"
    @JvmField var analyticsEventName = "add_product"

    class ImageItem(
        @JvmField var url: String? = null,
        @JvmField var isUploaded: Boolean = false,
        @JvmField var isFeatured: Boolean = false
    )

    @JvmField var defaultAttributeNames: List<String> = listOf()

    @JvmField val catalogMutableLiveData = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>>>()
    /**
     * The same object as the mutable field under a second name; the same holds for the other
     * LiveData pairs below.
     */
    @JvmField val catalogLiveData = catalogMutableLiveData

    @JvmField val imagePreviewMutableLiveData = MutableLiveData<Resource<ApiResponse<List<ImageDetailsDTO>>>>()
    @JvmField val imagePreviewLiveData = imagePreviewMutableLiveData

    @JvmField val uploadImagePreviewMutableLiveData = MutableLiveData<Resource<ApiResponse<List<ImageDetailsDTO?>>>>()
    @JvmField val uploadImagePreviewLiveData = uploadImagePreviewMutableLiveData

    private val schemaMutableLiveData = MutableLiveData<Resource<ApiResponse<Schema>>>()
    @JvmField val schemaLiveData = schemaMutableLiveData

    private val categoryTreeMutableLiveData = MutableLiveData<ApiResponse<List<CategoryTree>>>()
    @JvmField val categoryTreeLiveData = categoryTreeMutableLiveData

    private val addProductMutableLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    @JvmField val addProductLiveData = addProductMutableLiveData

    private val validationMutableLiveData = MutableLiveData<Resource<Boolean>>()
    @JvmField val validationLiveData = validationMutableLiveData

    @JvmField val productDetailMutableLiveData = MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    @JvmField val productDetailLiveData = productDetailMutableLiveData

    private val draftMutableLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    @JvmField val draftLiveData = draftMutableLiveData

    private val imageUploadMutableLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    @JvmField val imageUploadLiveData = imageUploadMutableLiveData

    @JvmField var imageItems = arrayListOf<ImageItem>()

    @JvmField var variantAttributesMutableLiveData = MutableLiveData<Resource<ApiResponse<VariantAttributeList>>>()
    @JvmField val variantAttributesLiveData = variantAttributesMutableLiveData
    @JvmField val imageListMutableLiveData = MutableLiveData<Resource<ApiResponse<List<ImageDetailsDTO>>>>()
    @JvmField val imageListLiveData = imageListMutableLiveData


    @JvmField val themeConfigMutableLiveData = MutableLiveData<Resource<ApiResponse<ThemeConfig>>>()
    @JvmField val themeConfigLiveData = themeConfigMutableLiveData
    @JvmField val brandsMutableLiveData = MutableLiveData<Resource<ApiResponse<List<String>>>>()
    @JvmField val brandsLiveData = brandsMutableLiveData

    @JvmField val skuCheckMutableLiveData = MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    @JvmField val skuCheckLiveData = skuCheckMutableLiveData

    /**
     * There is no withContext here, so the repository call starts on the scope's Main dispatcher;
     * the response goes with brandsMutableLiveData to h.h.
     */
    fun getBrandsFromCategory(category: String?) {
        progressController?.setLoading(true)
        launch {
            val response = productDetailRepository.getBrands(category)
            h.h(response, brandsMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * The request runs on Dispatchers.IO, and the tree is assigned through value after returning
     * to Main, so observers receive it on the main thread.
     */
    fun getCategoryTreeAsync(category: String) {
        return launch {
            progressController?.setLoading(true)
            val response = withContext(Dispatchers.IO) { setRepository.getCategoryTreeAsync(category) }
            categoryTreeMutableLiveData.value = response
        }.let {
            progressController?.setLoading(false)
            Unit
        }
    }

    /**
     * Gathers each color group's image URLs and inserts every primary image at index 0 as it is
     * met, so the last group's primary ends up first. Groups A {a1, primary pA} and B {b1, primary
     * pB} give [pB, pA, a1, b1]; a primary that is also in imageUrls appears twice.
     */
    fun getImageUrls(): ArrayList<String> {
        val urls = arrayListOf<String>()
        if (setData.colorGroups.isNotEmpty()) {
            setData.colorGroups.forEach {
                if (it.imageUrls.isNotEmpty()) urls.addAll(it.imageUrls)
                it.primaryImage?.apply {
                    urls.add(0, this)
                }
            }
        }
        return urls
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels every coroutine launched on this class's own scope; the one in
        // getProductDetailByProductId runs in viewModelScope, which the lifecycle library cancels
        // on its own.
        viewModelJob.cancel()
    }

    /**
     * Runs on IO and shares addProductMutableLiveData with updateProduct, so one observer sees the
     * result of either call.
     */
    fun postAddProduct(input: JSONObject) {
        progressController?.setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO) { setRepository.postAddProduct(input) }
            h.h(response, addProductMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * Converts the org.json object to a Gson JsonObject through its string form; if parsing
     * throws, the error is logged and nothing is sent.
     */
    fun postDraftProduct(input: JSONObject) {
        val jsonString = input.toString()
        val gson = try {
            GsonBuilder().create().fromJson(jsonString, JsonObject::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        } ?: return

        launch {
            progressController?.setLoading(true)
            val response = withContext(Dispatchers.IO) { setRepository.postDraftProduct(gson) }
            h.h(response, draftMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * A missing file returns at once, with no request and no LiveData update.
     */
    fun uploadImageFile(file: File) {
        if (!file.exists()) {
            return
        }

        launch {
            UploadSetVariantImageContinuation(file)
        }
    }

    fun getSchemaByCategoryIdAsync(categoryId: String, subCategoryId: String) {
        progressController?.setLoading(true)
        launch {
            val response = setRepository.getSchemaByCategoryIdAsync(categoryId, subCategoryId)
            h.h(response, schemaMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * Loads the schema (and brands) of the leaf category for a product of the given type.
     */
    fun loadCategoryData(category: String, productType: String) {
        // Stored before the check, so it is kept even when no request is made. For example, "SET"
        // with productId "p1" requests nothing, while "SET" with a null productId and a non-empty
        // leafNodeId requests both the schema and the brands.
        resolvedCategory = category
        // A set being edited already asked for its schema from its own details.
        if (!(productType == "SET" && productId != null) && leafNodeId.isNotEmpty()) {
            // productType is passed as the subCategoryId argument.
            getSchemaByCategoryIdAsync(leafNodeId, productType)
            // Leaf nodes in APPAREL_RETAINED_SCHEMA_LIST get a schema but no brand list.
            if (!SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(leafNodeId)) {
                getBrandsFromCategory(leafNodeId)
            }
        }
    }

    fun getThemeConfig(categoryId: String, subId: String) {
        progressController?.setLoading(true)
        launch {
            // The arguments reach the repository in swapped order: subId first, then categoryId.
            val response = productDetailRepository.getThemeConfig(subId, categoryId)
            h.h(response, themeConfigMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * Launched in viewModelScope rather than this class's scope, so viewModelJob.cancel in
     * onCleared does not reach it.
     */
    fun getProductDetailByProductId(productId: String) {
        progressController?.setLoading(true)
        viewModelScope.launch {
            val response = productDetailRepository.getProductDetailByProductId(productId)
            h.h(response, productDetailMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    /**
     * Shows no loading indicator; the check runs on IO.
     */
    fun checkDuplicateSkuId(category: String, skuId: String, skuListRequest: SkuIdListJson) {
        launch {
            val response = withContext(Dispatchers.IO) { productDetailRepository.validateSkuId(category, skuId, skuListRequest) }
            h.h(response, skuCheckMutableLiveData)
        }
    }

    /**
     * Same path as postAddProduct, with the result in the same LiveData.
     */
    fun updateProduct(input: JSONObject) {
        progressController?.setLoading(true)
        launch {
            val response = withContext(Dispatchers.IO) { setRepository.updateProduct(input) }
            h.h(response, addProductMutableLiveData)
        }
        progressController?.setLoading(false)
    }

    fun deleteSetVariantImage(imageK: String) {
        // Runs in this class's scope, so clearing the ViewModel cancels a pending delete.
        launch {
            val response = imageRepository.deleteImageFile(imageK)
        }
    }

    /**
     * Builds the product JSON in three passes: top-level fields from productSchema, an attributes
     * object from its "attributes" property, and one object per entry of variants. productName is
     * used only to build each variant's setName.
     */
    fun buildProductPayload(productName: String) {
        progressController?.setLoading(true)
        val jsonObject = JSONObject()

        if (productDetail != null) {
            // Replaced further down when productId is not blank.
            jsonObject.put("id", productDetail?.id)
        }

        var attributesSchema: Schema? = null

        // The first matching branch wins, in this order: fixed fields, leafNodeId,
        // variationThemeKnot, variants (dropped), attributes (kept for the second pass), then any
        // key not in NON_PROPERTIES; a key in NON_PROPERTIES that matches none of these is left
        // out.
        productSchema?.properties?.let {
            run loop@ {
                it.forEach { (key, v1) ->
                    when {
                        SchemaConstants.PRODUCT_FIXED_FIELDS.contains(key) -> {
                            when {
                                key == "taxPercentage" -> {
                                    // the percentage entered is sent as a fraction
                                    val rawValue = CommerceUtils.parsePercent(v1.valueString)
                                    rawValue?.let { rv ->
                                        val finalVal = CommerceUtils.roundToTwoDecimals(rv.toDouble() / 100.0)
                                        jsonObject.put(key, finalVal)
                                    }
                                }
                                else -> {
                                    ProductFormBuilder.putJsonValue(jsonObject, key, v1)
                                }
                            }
                        }
                        key == "leafNodeId" -> {
                            ProductFormBuilder.putJsonValue(jsonObject, key, v1)
                        }
                        key == "variationThemeKnot" -> {
                            variationTheme?.let {
                                // Writes into the schema itself, so the variation theme stays in
                                // productSchema after this call.
                                v1.valueString = it
                            }
                            ProductFormBuilder.putJsonValue(jsonObject, key, v1)
                        }
                        key == "variants" -> {
                            // skip
                        }
                        key == "attributes" -> {
                            attributesSchema = v1
                        }
                        key !in SchemaConstants.NON_PROPERTIES -> {
                            ProductFormBuilder.putJsonValue(jsonObject, key, v1)
                        }
                    }
                }
            }
        }

        // These puts come after the schema pass, so they overwrite any schema property with the
        // same key; productType and state are always written as these fixed values.
        if (OrderUtils.isNotBlank(productId)) jsonObject.put("id", productId)
        jsonObject.put("category", categoryId)
        jsonObject.put("schemaName", schemaName)
        jsonObject.put("productSource", "NATIVE")
        jsonObject.put("subCategory", subCategory)
        jsonObject.put("type", type)
        jsonObject.put("subType", subType)
        jsonObject.put("sellerId", Pref.getOrgId())
        jsonObject.put("productType", "SET_VARIANT")
        jsonObject.put("state", "PUBLISHED")
        jsonObject.put("isActive", true)
        jsonObject.put("isDeleted", false)

        //Attributes
        val attributesObject = JSONObject()
        attributesSchema?.properties?.let {
            run loop@ {
                it.forEach { (key, v1) ->
                    when {
                        key in SchemaConstants.PRODUCT_FIXED_FIELDS -> {
                            when {
                                key == "taxPercentage" -> {
                                    CommerceUtils.parsePercent(v1.valueString)?.let { v ->
                                        attributesObject.put(key, CommerceUtils.roundToTwoDecimals(v.toDouble() / 100.0))
                                    }
                                }
                                else -> {
                                    ProductFormBuilder.putJsonValue(attributesObject, key, v1)
                                }
                            }
                        }

                        key !in SchemaConstants.NON_PROPERTIES -> ProductFormBuilder.putJsonValue(
                            attributesObject,
                            key,
                            v1
                        )

                        // Reached only for keys that are in NON_PROPERTIES and are not fixed
                        // fields, since every other key matched an earlier branch; such a key is
                        // sent only when captured from the seller.
                        v1.isCaptureFromSeller -> ProductFormBuilder.putJsonValue(
                            attributesObject,
                            key,
                            v1
                        )
                    }
                }
            }
        }
        // Copied to a local val so the null check can smart-cast it, which a var property does not
        // allow.
        val finalSizeChart = sizeChart
            if(finalSizeChart != null && finalSizeChart.isNotEmpty()) {
                attributesObject.put("sizeChart", finalSizeChart)
            }
        jsonObject.put("attributes", attributesObject)

        //Variants
        val variantsArray = JSONArray()
        variants.forEach { variant ->

            val variantObject = JSONObject()
            val variantAttributes = JSONObject()

            // Tax goes on the variant object itself as a fraction, as it does at top level; every
            // other extra schema with a key goes into the variant's attributes.
            variant.extraSchemas.forEach { schema: Schema ->
                when {
                    schema.key == "taxPercentage" -> {
                        CommerceUtils.parsePercent(schema.valueString)?.let { pct ->
                            variantObject.put(schema.key, CommerceUtils.roundToTwoDecimals(pct.toDouble() / 100.0))
                        }
                    }

                    OrderUtils.isNotBlank(schema.key) -> {
                        ProductFormBuilder.putJsonValue(
                            variantAttributes,
                            schema.key,
                            schema
                        )
                    }
                }
            }

            // A later put with the same key overwrites an earlier one, so a color or brand schema
            // wins over an extra schema with that key, and the size schema wins over both.
            variant.colorSchemas.forEach { schema ->
                if (schema != null && OrderUtils.isNotBlank(schema.key)) {
                    ProductFormBuilder.putJsonValue(variantAttributes, schema.key, schema)
                }
            }

            variant.brandSchemas.forEach { schema ->
                if (schema != null && OrderUtils.isNotBlank(schema.key)) {
                    ProductFormBuilder.putJsonValue(variantAttributes, schema.key, schema)
                }
            }
            if (isSpecialCategory()) {
                sizeSchema?.let { schema ->
                    if (OrderUtils.isNotBlank(schema.key)) {
                        ProductFormBuilder.putJsonValue(variantAttributes, schema.key, schema)
                    }
                }
            }

            variantObject.put("leafNodeId", this@SetRevampViewModel.leafNodeId)

            val vtheme = this@SetRevampViewModel.variationTheme ?: ""
            variantObject.put("variationThemeKnot", vtheme)

            variantObject.put(
                "variationThemeKnot",
                this@SetRevampViewModel.variationTheme ?: ""
            )

            variant.id?.let {
                variantObject.put("id", it)
            }
            if (OrderUtils.isNotBlank(variant.skuId)) {
                variantObject.put("skuId", variant.skuId)
            }

            // Put after the schema values, so these override any schema keyed moq, sellingPrice,
            // mrp or stock.
            variant.moq?.let { variantAttributes.put("moq", it) }
            variant.sellingPrice?.let {
                variantAttributes.put(
                    "sellingPrice",
                    CommerceUtils.roundToTwoDecimals(it)
                )
            }
            variant.mrp?.let {
                variantAttributes.put(
                    "mrp",
                    CommerceUtils.roundToTwoDecimals(it)
                )
            }
            // In org.json, putting a null value removes the key, so a null stock leaves "stock"
            // out.
            variantAttributes.put("stock", variant.stock)
            if (variant.eanNumber?.isNotEmpty() == true) variantAttributes.put(
                "eanNumber",
                variant.eanNumber
            )

            // Custom variant categories keep stockItems in entry order and join "count-size"
            // parts; other categories sort with SetItemNameComparator and join "countxsize" parts.
            // Counts of 2 for S and 3 for M give "(2-S, 3-M)" or "(2xS, 3xM)" after the extracted
            // name.
            val sizes = if (isCustomVariantCategory()) variant.stockItems else variant.stockItems.sortedWith(SetItemNameComparator<Any>())
            var setName = ""
            setName = if (isCustomVariantCategory()) {
                "${CommerceUtils.extractRegexGroup(productName, variant.name.orEmpty())} (${
                    sizes.joinToString { "${it.count}-${it.size}" }
                })"
            } else {
                "${CommerceUtils.extractRegexGroup(productName, variant.name.orEmpty())} (${
                    sizes.joinToString { "${it.count}x${it.size}" }
                })"
            }
            variantAttributes.put("setName", setName)

            // Collects every non-null imageKey in image order.
            val imagesList = arrayListOf<String>()
            val images = variant.images.map { imageUriData ->
                imageUriData.imageKey?.let {
                    imagesList.add(it)
                }
            }

            val setItems = JSONArray()
            // size/quantity pairs per color
            val setItemsByColor = HashMap<String?, List<Pair<String?, String>>>()
            // Stock items are grouped by color, then by size with counts summed: (Red,S,2),
            // (Red,S,1), (Red,M,3) give Red → [(S,"3"), (M,"3")]. Only custom variant categories
            // sort the sizes, with VariantOrderComparator; the others keep first-seen order.
            variant.stockItems.groupBy { it.color }
                .map { (color, items) ->
                    setItemsByColor[color] = if (isCustomVariantCategory()) {
                        items.groupBy { it.size }
                            .map { (s, itemsBySize) ->
                                s to itemsBySize.sumOf { it.count }.toString()
                            }
                            .sortedWith(VariantOrderComparator<Any>(this@SetRevampViewModel))
                    } else {
                        items.groupBy { it.size }.map { (size, items) ->
                            size to items.sumOf { it.count }.toString()
                        }
                    }
                }

            // setItemsByColor is a HashMap, so without colorItems the order of colors is not
            // defined.
            val sortedColor = if (isCustomVariantCategory() && colorItems.isNotEmpty()) {
                colorItems.map { it.name }
            } else setItemsByColor.keys.toList()

            var featuredAdded = false

            sortedColor.forEach { color ->

                val sizeQty = setItemsByColor[color]

                sizeQty?.let { s ->

                    if (variant.images.isNotEmpty() && !featuredAdded) {
                        // Runs once per variant, at the first color that has items: the first
                        // image's key becomes primaryImage and every other key goes into "images".
                        // A variant with no stock items gets neither field.
                        val primaryImage = variant.images[0].imageKey
                        variantObject.put("primaryImage", primaryImage)
                        val otherImages =
                            imagesList.filter { it != primaryImage }
                        val finalList = JSONArray()
                        otherImages.forEach { image ->
                            finalList.put(image)
                        }
                        variantObject.put("images", finalList)
                        featuredAdded = true
                    }

                    val colorObject = JSONObject()
                    colorObject.put("key", "color")
                    colorObject.put("value", color)

                    val items = JSONArray()

                    // Each pair becomes {"key":"size","value":size,"quantity":sum}, where the
                    // quantity is the summed count as text.
                    s.forEach { item ->
                        val size = item.first
                        val gty = item.second
                        val obj = JSONObject()
                        obj.put("key", "size")
                        obj.put("value", size)
                        obj.put("quantity", gty)
                        items.put(obj)
                    }

                    colorObject.put("items", items)
                    setItems.put(colorObject)
                }

            }

            variantObject.put("setItems", setItems)

            // Status flags are kept out of attributes even if a schema added them; they are set on
            // the variant object below instead.
            variantAttributes.remove("isActive")
            variantAttributes.remove("isDeleted")
            variantObject.put("attributes", variantAttributes)
            variantObject.put("sellerId", Pref.getOrgId())

            // Only the first variant is marked default, because the array is empty only before the
            // first put.
            if (variantsArray.length() == 0)
                variantObject.put("isDefault", true)
            else
                variantObject.put("isDefault", false)
            variantObject.put("isActive", true)
            variantObject.put("isDeleted", false)
            //add variant to variants array and keep adding on for each
            variantsArray.put(variantObject)
        }

        jsonObject.put("variants", variantsArray)
        progressController?.setLoading(false)

        // Assigned only once every variant is built.
        productPayload = jsonObject
    }

    /**
     * True only when categoryId equals this fixed id.
     */
    fun isVariantSetCategory(): Boolean {
        return categoryId == "16abecae-91a8-4096-821f-e77d3703a020"
    }

    /**
     * Needs the same id as isVariantSetCategory plus a leafNodeId outside
     * APPAREL_RETAINED_SCHEMA_LIST; the result decides the set-name format, the size order and the
     * color order in buildProductPayload.
     */
    fun isCustomVariantCategory(): Boolean {
        return categoryId == "16abecae-91a8-4096-821f-e77d3703a020" && !SchemaConstants.APPAREL_RETAINED_SCHEMA_LIST.contains(leafNodeId)
    }

    /**
     * Only this category adds sizeSchema to each variant's attributes.
     */
    fun isSpecialCategory(): Boolean {
        return categoryId == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3"
    }

    /**
     * Sets taxValid when the required and attribute schemas pass and every tax value present
     * matches its enum. Sets isReadyToSubmit when setData has color groups, a name, MRP, selling
     * price and MOQ and its brand and color schemas pass. Sets hasImages when the variant schemas
     * pass.
     */
    fun updateValidationFlags() {
        if (ProductFormBuilder.areRequiredValuesValid(requiredSchemas) && ProductFormBuilder.areRequiredValuesValid(attributeSchemas)) {
            // a tax value must be one of the allowed fractions of its schema
            val requiredTax = requiredSchemas.firstOrNull {
                it.key == "taxPercentage"
            }
            // The text before the first dot must parse as an Int; it is divided by 100 and
            // compared as a string, so "5" gives "0.05" and "18.7" gives "0.18", and that string
            // must be an enum entry. A missing tax schema counts as valid.
            val requiredTaxValid = requiredTax == null ||
                requiredTax.enum.contains((requiredTax.valueString.split(".")[0].toInt() / 100.0).toString())
            if (requiredTaxValid) {
                val attributeTax = attributeSchemas.firstOrNull {
                    it.key == "taxPercentage"
                }
                val attributeTaxValid = attributeTax == null ||
                    attributeTax.enum.contains((attributeTax.valueString.split(".")[0].toInt() / 100.0).toString())
                if (attributeTaxValid) taxValid = true
            }
        }
        if (setData.colorGroups.isNotEmpty() && !setData.name.isNullOrEmpty() && setData.mrp != null && setData.sellingPrice != null && setData.moq != null) {
            if (ProductFormBuilder.areRequiredValuesValid(setData.brandSchemas) && ProductFormBuilder.areRequiredValuesValid(setData.colorSchemas)) isReadyToSubmit = true
        }

        if (ProductFormBuilder.areRequiredValuesValid(variantSchemas)) hasImages = true
    }

    @Suppress("UNCHECKED_CAST")
    fun buildAnalyticsMap(): HashMap<String, Serializable> {
        val schemaValues = hashMapOf<String, Serializable?>()

        schemaValues["Product_type"] = productType

        // For SET_VARIANT, counts are summed over all variants, and the set name and id fields are
        // sent empty.
        if (productType == "SET_VARIANT") {
            schemaValues["variant_list_size"] = variants.size
            var colorSize = 0
            var sizeSize = 0
            var configSize = 0
            var imageSize = 0
            variants.forEach {
                colorSize += it.childVariants.size
                sizeSize += it.sizeVariants.size
                configSize += it.stockItems.size
                imageSize += it.images.size
            }
            schemaValues["colors_list_size"] = colorSize
            schemaValues["size_list_size"] = sizeSize
            schemaValues["config_list_size"] = configSize
            schemaValues["images_list_size"] = imageSize
            schemaValues["setnames"] = ""
            schemaValues["setIds"] = ""
        } else {
            schemaValues["setName"] = setData.name
            schemaValues["moq"] = setData.moq
            schemaValues["mrp"] = setData.mrp
            schemaValues["sellingPrice"] = setData.sellingPrice
            schemaValues["stock"] = setData.stock
            schemaValues["colors_list_size"] = setData.colorGroups.size

            var imagesSize = 0
            setData.colorGroups.map {
                imagesSize += it.imageUrls.size
            }
            schemaValues["images_list_size"] = imagesSize

            var sizesSize = 0
            setData.colorGroups.map {
                sizesSize += it.sizes.size
            }
            schemaValues["size_list_size"] = sizesSize

            // Quantities are cast to Number and summed over all groups: (S,2) and (M,3) in one
            // group and (S,1) in another give 6.
            val sum = setData.colorGroups.map { group ->
                group.sizeQuantities.map { (it.second as Number).toInt() }.sum()
            }.sum()
            schemaValues["qty_sum"] = sum
        }

        // Schema values are filled into the same map after the fixed entries, in this order.
        ProductFormBuilder.fillValuesMap(
            schemaValues, attributeSchemas
        )
        ProductFormBuilder.fillValuesMap(
            schemaValues, requiredSchemas
        )
        ProductFormBuilder.fillValuesMap(
            schemaValues, variantSchemas
        )
        ProductFormBuilder.fillValuesMap(
            schemaValues, setData.colorSchemas
        )
        ProductFormBuilder.fillValuesMap(
            schemaValues, setData.brandSchemas
        )
        // Null values are dropped: AnalyticsEvent.secureProps holds only non-null values.
        schemaValues.values.removeAll { it == null }
        return schemaValues as HashMap<String, Serializable>
    }

    /**
     * A key held by more than one schema keeps the value of the last one.
     */
    fun getSchemaValueMap(): HashMap<String, String> {
        val schemaValues = hashMapOf<String, String>()
        attributeSchemas.forEach {
            schemaValues[it.key] = it.valueString
        }
        return schemaValues
    }

    /**
     * Titles of at most the first three variant schemas joined by ", ", for example "Color, Size,
     * Fabric"; empty when there are none.
     */
    fun getJoinedSchemaNames(): String {
        return this@SetRevampViewModel.variantSchemas.take(3).joinToString(
            separator = ", "
        ) { it.title }
    }

}
