/*
 * Holds the form state for a set-variant product and turns it into JSON request bodies and
 * analytics values. The fetch, post, update, upload and delete methods each launch a coroutine
 * that calls a repository; every one except deleteSetVariantImage passes the result, with the
 * matching LiveData, to h.h. Most state sits in public mutable fields that the shown methods read
 * but do not fill. The only exceptions are payload, written by buildPayload, and the three
 * validation flags, written by updateValidationFlags. postAddProduct, updateProduct and
 * postDraftProduct each take a JSONObject argument rather than reading payload.
 */
package com.obvevel.commerce.ui.sets.viewmodel

import android.net.Uri
import android.support.v4.media.session.h
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.obvevel.commerce.api.ApiContent
import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.catalog.category.categorytree.CategoryTree
import com.obvevel.commerce.api.model.catalog.productschema.Schema
import com.obvevel.commerce.api.model.catalog.productschema.SchemaConstants
import com.obvevel.commerce.api.model.catalog.variationtheme.VariationTheme
import com.obvevel.commerce.api.model.catalog.variationthemeattribute.VariationContent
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
import com.obvevel.commerce.ui.imagepreview.model.ImageDetailsDTO
import com.obvevel.commerce.ui.productdetail.repo.ProductDetailRepository
import com.obvevel.commerce.ui.sets.SchemaFormHelper
import com.obvevel.commerce.ui.sets.dataModel.SetVariantConfig
import com.obvevel.commerce.ui.sets.dataModel.SetVariantType
import com.obvevel.commerce.ui.sets.dataModel.SkuIdListJson
import com.obvevel.commerce.ui.sets.dataModel.ValidateDuplicateSkuId
import com.obvevel.commerce.ui.sets.repo.SetRepository
import com.obvevel.commerce.utils.CommerceUtils
import com.obvevel.commerce.utils.OrderUtils
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber
import java.io.File
import java.io.Serializable
import java.util.TreeMap
import java.util.UUID
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/**
 * Coroutines started with plain launch run on job plus the main dispatcher (see coroutineContext),
 * so onCleared stops them by cancelling job; fetchProductDetail uses viewModelScope instead.
 */
class SetViewModel(
    val setRepository: SetRepository,
    val imageRepository: CommonRepository,
    var productDetailRepository: ProductDetailRepository
) : BaseViewModel(), CoroutineScope {
    /**
     * When buildPayload runs, entries with a null imageKey are dropped, and the first entry of a
     * SetItem's images supplies that variant's primaryImage.
     */
    data class ImageUploadData(
        @JvmField var imageKey: String? = null,
        @JvmField var imageUri: Uri? = null,
        @JvmField var isAddImagesItem: Boolean = false,
        @JvmField var isFeatured: Boolean = false,
    )

    /**
     * One color of the draft with its sizes, per-size quantities and image keys; the draft's list
     * is summed by buildAnalyticsMap and flattened by collectImageKeys.
     */
    class ColorVariant {
        /**
         * Each new instance gets a random id, but copy keeps the same id2, so a copy can be
         * matched back to the instance it came from.
         */
        @JvmField var id2: String = UUID.randomUUID().toString()
        @JvmField var isDefault: Boolean = false
        @JvmField var colorName: String? = null
        @JvmField var sizes: LinkedHashSet<String> = LinkedHashSet()
        /**
         * Insertion-ordered, so sizes and quantities keep the order in which they were added.
         */
        @JvmField var quantities: LinkedHashMap<String, Int> = LinkedHashMap()
        @JvmField var imageKeys: HashSet<String> = HashSet()
        @JvmField var primaryImage: String? = null

        /**
         * Builds new containers and fills them with the same elements, so later adds or removes on
         * the copy leave this instance unchanged.
         */
        fun copy(): ColorVariant {
            val c = ColorVariant()
            c.id2 = id2
            c.isDefault = isDefault
            c.colorName = colorName
            c.sizes.addAll(sizes)
            c.quantities.putAll(quantities)
            c.imageKeys.addAll(imageKeys)
            c.primaryImage = primaryImage
            return c
        }

        /**
         * imageKeys and isDefault are not checked, so a color with no extra images but a
         * primaryImage still counts as complete.
         */
        fun isComplete(): Boolean {
            // Color must be present
            if (colorName == null) return false
            if (sizes.isEmpty()) return false
            if (quantities.isEmpty()) return false
            if (quantities.isEmpty()) return false
            if (primaryImage == null) return false
            return true
        }
    }
    /**
     * One variant of the set; buildPayload turns each entry of setItems into one element of the
     * "variants" array, and the draft field is an instance of this class.
     */
    class SetItem {



        /**
         * Rebuilds every collection, recreates each SetVariantConfig and ImageUploadData, and
         * copies each Schema through deepCopy, so editing the copy does not touch this item's
         * lists or schemas.
         */
        fun copy(): SetItem {

            val c = SetItem()
            c.id = id
            c.productName = productName
            c.setName = setName

            c.skuId = skuId
            c.stock = stock
            c.mrp = mrp
            c.moq = moq
            c.sellingPrice = sellingPrice
            c.eanNumber = eanNumber
            c.isSelected = isSelected
            c.isAvailable = isAvailable
            c.hasPriceError = hasPriceError
            c.isEnabled = isEnabled

            colorProducts.forEach {
                c.colorProducts.add(it.copy())
            }
            sizeProducts.forEach {
                c.sizeProducts.add(it.copy())
            }

            setVariants.forEach {
                c.setVariants.add(
                    SetVariantConfig(
                        it.uuid,
                        it.name,
                        it.count,
                        it.isSelected,
                        it.color,
                        it.size
                    )
                )
            }

            images.forEach {
                c.images.add(
                    ImageUploadData(
                        imageUri = it.imageUri,
                        imageKey = it.imageKey,
                        isAddImagesItem = it.isAddImagesItem,
                        isFeatured = it.isFeatured
                    )
                )
            }

            skuKeys.forEach {
                c.skuKeys.add(it)
            }

            // ✅ deep copy schemas
            attributeSchemas.forEach {
                c.attributeSchemas.add(it.deepCopy())
            }
            extraAttributeSchemas.forEach {
                c.extraAttributeSchemas.add(it.deepCopy())
            }
            colors.forEach {
                c.colors.add(it.copy())
            }
            skuSchemas.forEach {
                c.skuSchemas.add(it.deepCopy())
            }
            // Entries are read from the values and stored under each schema's own key.
            schemaMap.values.forEach {
                c.schemaMap[it.key] = it.deepCopy()
            }

            return c
        }

        /**
         * Written to the variant's "id" only when non-null.
         */
        @JvmField var id: String? = null
        @JvmField var productName: String? = null
        @JvmField var setName: String? = null
        /**
         * Sent as the variant's top-level "skuId" only when not blank.
         */
        @JvmField var skuId: String? = null
        /**
         * Put into the variant attributes even when null; org.json's put removes the key for a
         * null value, so a null stock leaves "stock" absent.
         */
        @JvmField var stock: String? = null
        @JvmField var mrp: Double? = null
        @JvmField var moq: Int? = null
        @JvmField var sellingPrice: Double? = null
        @JvmField var eanNumber: String? = null
        @JvmField var isSelected: Boolean? = false
        @JvmField var isAvailable: Boolean? = true
        @JvmField var hasPriceError = false
        @JvmField var isEnabled = true

        @JvmField var reviewErrors: HashMap<String, ReviewError> = HashMap()
        @JvmField var skuSchemas = ArrayList<Schema>()
        @JvmField var attributeSchemas = ArrayList<Schema>()
        @JvmField var extraAttributeSchemas = ArrayList<Schema>()

        @JvmField var skuKeys: MutableList<String> = ArrayList()
        @JvmField var colorProducts = ArrayList<SetVariantType>()
        @JvmField var sizeProducts = ArrayList<SetVariantType>()
        /**
         * Source of both the "setItems" color and size tree and the names listed in brackets after
         * the set name in buildPayload.
         */
        @JvmField var setVariants = ArrayList<SetVariantConfig>()
        @JvmField var images = ArrayList<ImageUploadData>()
        @JvmField var schemaMap: HashMap<String, Schema> = hashMapOf()
        /**
         * Read from the draft by updateValidationFlags, buildAnalyticsMap and collectImageKeys.
         */
        @JvmField var colors: ArrayList<ColorVariant> = ArrayList()

    }


    // ================= PUBLIC FIELDS =================
    @JvmField var productSchema: Schema? = null
    /**
     * Sent as "category" and compared by isFootwearCategory, which picks the color and size keys
     * in the payload.
     */
    @JvmField var categoryId: String? = null
    @JvmField var subCategory: String? = null
    @JvmField var categoryName: String? = null
    @JvmField var productName: String? = null

    /**
     * Both are sent unchanged at the top level of the payload.
     */
    @JvmField var type: String? = null
    @JvmField var subType: String? = null

    @JvmField var sourceType: String? = null
    @JvmField var sizeGroup: String? = null
    /**
     * buildAnalyticsMap branches on "SET_VARIANT" here, while buildPayload always sends
     * "SET_VARIANT" whatever this holds.
     */
    @JvmField var productType: String? = null

    @JvmField var maxVariants: Int = 0
    @JvmField var variantCount: Int = 0

    @JvmField var isSizeChartRequired = false
    /**
     * Sent as attributes.sizeChart only when non-null and not empty.
     */
    @JvmField var sizeChart: String? = null

    @JvmField var sizeChartDimension: SizeChartDimensionData? = null
    @JvmField var productDetail: ProductDetailData? = null
    /**
     * Set only at the very end of buildPayload, so it stays at its previous value until the whole
     * object is built.
     */
    @JvmField var payload: JSONObject? = null
    @JvmField var hasChanges: Boolean = false
    /**
     * These three flags are reset and recomputed on every call of updateValidationFlags.
     */
    @JvmField var isTaxValid: Boolean = false
    @JvmField var isPriceValid: Boolean = false
    @JvmField var allMandatoryFilled: Boolean = false
    @JvmField var isSaved: Boolean = false
    /**
     * When null, every setLoading call in this class is skipped.
     */
    @JvmField var loadingHandler: SvBaseViewModel? = null
    @JvmField var selectedVariant: ColorVariant? = null
    @JvmField var currentItem: SetItem? = null
    /**
     * Supplies setThemeId, variationThemeId and the variantAttributes list of the payload; when
     * null, those entries are left out or empty.
     */
    @JvmField var variationTheme: VariationTheme? = null
    @JvmField var variationContents: List<VariationContent>? = null

    data class SizeChartDimensionData(var imageSize: String? = null, var imageName: String? = null)

    val catalogState = MutableLiveData<Resource<ApiResponse<CatalogImageResponse>>>()
    /**
     * The public field and the state property are the same LiveData object, so a value posted
     * through one is seen through the other.
     */
    @JvmField val catalogLiveData = catalogState
    val imagePreviewState = MutableLiveData<Resource<ApiResponse<List<ImageDetailsDTO>>>>()
    @JvmField val imagePreviewLiveData = imagePreviewState
    private val _variationThemesLiveData = MutableLiveData<Resource<ApiResponse<List<VariationTheme>>>>()
    @JvmField val variationThemesLiveData = _variationThemesLiveData
    private val _variationContentLiveData = MutableLiveData<Resource<ApiResponse<ApiContent<VariationContent>>>>()
    @JvmField val variationContentLiveData = _variationContentLiveData
    private val _schemaLiveData = MutableLiveData<Resource<ApiResponse<Schema>>>()
    @JvmField val schemaLiveData = _schemaLiveData
    val categoryTreeState = androidx.lifecycle.MutableLiveData<ApiResponse<List<CategoryTree>>>()
    @JvmField val categoryTreeLiveData: androidx.lifecycle.MutableLiveData<ApiResponse<List<CategoryTree>>> = categoryTreeState
    private val _submitLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    @JvmField val submitLiveData = _submitLiveData
    private val _draftSavedLiveData = MutableLiveData<Resource<Boolean>>()
    @JvmField val draftSavedLiveData = _draftSavedLiveData
    private val _productDetailLiveData = MutableLiveData<Resource<ApiResponse<ProductDetailsResponse>>>()
    @JvmField val productDetailLiveData = _productDetailLiveData
    private val _draftResultLiveData = MutableLiveData<Resource<ApiResponse<Any>>>()
    @JvmField val draftResultLiveData = _draftResultLiveData

    // ================= JOBS =================
    private val job: CompletableJob = Job()
    /**
     * Combining job with the main dispatcher lets the launched blocks update LiveData on the main
     * thread, while onCleared can still cancel all of them through job.
     */
    override val coroutineContext: CoroutineContext = job + Dispatchers.Main


    /**
     * Read by updateValidationFlags, buildAnalyticsMap and buildSchemaValueMap.
     */
    @JvmField var productSchemas = ArrayList<Schema>()

    @JvmField var mainSchemas = ArrayList<Schema>()

    /**
     * Checked entry by entry by updateValidationFlags: any mandatory entry with a blank
     * valueString keeps allMandatoryFilled false.
     */
    @JvmField var mandatorySchemas = ArrayList<Schema>()

    @JvmField var schemasByKey: HashMap<String, Schema> = HashMap()

    @JvmField var selectedKeys: HashSet<String> = HashSet()

    @JvmField var optionSchemas = ArrayList<Schema>()

    @JvmField var requiredKeys = ArrayList<String>()


    /**
     * Serialized in list order; the first entry becomes the default variant in the payload.
     */
    @JvmField var setItems = ArrayList<SetItem>()
    /**
     * The single item read by updateValidationFlags, the non-set branch of buildAnalyticsMap and
     * collectImageKeys.
     */
    @JvmField var draft = SetItem()

    /**
     * Its properties become the top-level fields of the payload; its "attributes" property feeds
     * the product-level attributes object.
     */
    @JvmField var variantSchema: Schema? = null
    /**
     * When not blank, replaces any "id" taken from productDetail in buildPayload.
     */
    @JvmField var productId: String? = null
    @JvmField var schemaName: String? = null

    @JvmField var isNewSet =false
    @JvmField var isCreateMode =true
    @JvmField var isUpdateMode =false
    @JvmField var pageTitle = "Create Product"
    @JvmField var submitAction = "add_product"
    /**
     * Runs synchronously and assembles the product object in three layers: top-level fields from
     * variantSchema, then fixed metadata, then the attributes object and one variant object per
     * SetItem. Later puts replace earlier ones under the same key. The setName argument is
     * combined with each item's own setName to form the variant set names.
     */
    fun buildPayload(setName: String) {
        loadingHandler?.setLoading(true)
        val obj = JSONObject()

        // ---------- ID ----------
        productDetail?.let {
            // The whole ProductDetailData object is put under "id"; the productId put below
            // replaces it when productId is not blank.
            obj.put("id", it)
        }

        var mainAttributeSchema: Schema? = null

        // ---------- MAIN SCHEMAS ----------
        for ((key, value) in variantSchema?.properties ?: emptyMap()) {
            // Branches are tried in order and the first match wins, so a fixed field is handled in
            // the first branch even if it also appears in NON_PROPERTIES.
            when {

                key in SchemaConstants.PRODUCT_FIXED_FIELDS -> {
                    // The tax value is stored as a fraction: if parsePercent yields 18, the object
                    // gets 18 / 100 = 0.18 after rounding to two decimals; if it yields null, no
                    // tax key is written.
                    if (key == "taxPercentage") {
                        CommerceUtils.parsePercent(value.valueString)?.let { percent ->
                            val decimalValue = percent.toDouble() / 100
                            obj.put(key, CommerceUtils.roundToTwoDecimals(decimalValue))
                        }
                    } else SchemaFormHelper.putSchemaValueJson(obj, key, value)
                }

                // Matching here writes nothing, so the schema's own variants value is not copied;
                // the "variants" array is built from setItems below.
                key == "variants" -> {

                }

                // Kept aside so its nested properties can fill the separate "attributes" object
                // instead of the top level.
                key == "attributes" -> {
                    mainAttributeSchema = value
                }

                // Keys listed in NON_PROPERTIES that are not fixed fields are skipped entirely.
                key !in SchemaConstants.NON_PROPERTIES ->
                    SchemaFormHelper.putSchemaValueJson(obj, key, value)
            }
        }

        // ---------- META ----------
        if(OrderUtils.isNotBlank(productId))
            // This and the following puts replace any same-named key taken from the schema loop; a
            // null value, such as a missing categoryId, removes the key instead.
            obj.put("id", productId) //productId

        obj.put("category", categoryId) // categoryId
        obj.put("schemaName", schemaName) // schemaName
        obj.put("productSource", "NATIVE")
        obj.put("subCategory", subCategory) // subCategory
        obj.put("type", type) // type
        obj.put("subType", subType) // subType
        obj.put("sellerId", Pref.getOrgId())
        obj.put("productType", "SET_VARIANT")
        obj.put("setThemeId", variationTheme?.setThemeId) // setThemeId
        obj.put("state", "PUBLISHED")
        obj.put("variationThemeId", variationTheme?.id) // variationThemeId
        obj.put("isActive", true)
        obj.put("isDeleted", false)

// ---------- ADD VARIANT ATTRIBUTES ----------
        val attributeIds = variationTheme?.attributeIds
        val jsonArray = JSONArray()
        // With no theme or no attribute ids, an empty array is still sent.
        attributeIds?.forEach { id ->
            jsonArray.put(id)
        }
        obj.put("variantAttributes", jsonArray)

        // ---------- MULTIPLE ATTRIBUTES ----------
        val attributeObj = JSONObject()

// ---------- MAIN ATTRIBUTES ----------
        mainAttributeSchema?.properties?.forEach { (key, value) ->
            when {
                // Same rules as the top level, but without the variants and attributes branches,
                // so those two keys are written here unless NON_PROPERTIES excludes them.
                key in SchemaConstants.PRODUCT_FIXED_FIELDS -> {
                    if (key == "taxPercentage") {
                        CommerceUtils.parsePercent(value.valueString)?.let { percent ->
                            val decimalValue = percent.toDouble() / 100
                            attributeObj.put(key, CommerceUtils.roundToTwoDecimals(decimalValue))
                        }
                    } else SchemaFormHelper.putSchemaValueJson(attributeObj, key, value)
                }

                key !in SchemaConstants.NON_PROPERTIES ->
                    SchemaFormHelper.putSchemaValueJson(attributeObj, key, value)
            }
        }

        // Put after the schema loop, so it replaces any sizeChart value written from the attribute
        // schemas.
        sizeChart?.let { size->
            if(size.isNotEmpty()) attributeObj.put("sizeChart", size)
        }

        obj.put("attributes", attributeObj)

        // ---------- VARIANTS ----------
        val variantsArr = JSONArray()

        // Each item becomes one variant object; the attributes object collects schema values plus
        // prices, stock and the set name.
        setItems.forEach { variant ->

            val variantObj = JSONObject()
            val attributeSchema = JSONObject()

            // -------- VARIANT MAIN SCHEMAS --------
            variant.attributeSchemas.forEach { schema ->
                if (schema != null && OrderUtils.isNotBlank(schema.key)) {
                    // Schemas with a null or blank key are skipped, since a key is needed to store
                    // the value.
                    SchemaFormHelper.putSchemaValueJson(attributeSchema, schema.key, schema)
                }
            }
            // Written after attributeSchemas, so an extra schema with the same key replaces the
            // earlier value.
            variant.extraAttributeSchemas.forEach { schema ->
                if (schema != null && OrderUtils.isNotBlank(schema.key)) {
                    SchemaFormHelper.putSchemaValueJson(attributeSchema, schema.key, schema)
                }
            }

            // -------- VARIANT TOP-LEVEL --------
            variant.id?.let { variantObj.put("id", it) }
            if (OrderUtils.isNotBlank(variant.skuId)) variantObj.put("skuId", variant.skuId)
            // moq, prices and stock go inside the variant's attributes rather than at its top
            // level.
            variant.moq?.let { attributeSchema.put("moq", it) }
            variant.sellingPrice?.let {
                attributeSchema.put("sellingPrice", CommerceUtils.roundToTwoDecimals(it))
            }
            variant.mrp?.let {
                attributeSchema.put("mrp", CommerceUtils.roundToTwoDecimals(it))
            }
            attributeSchema.put("stock", variant.stock)
            // An empty EAN string is left out rather than sent blank.
            variant.eanNumber?.takeIf { it.isNotEmpty() }?.let {
                attributeSchema.put("eanNumber", variant.eanNumber)
            }

            val sorted = variant.setVariants.sortedWith(SetEntryComparator<Any>())
            val t = variant.setName ?: ""
            // joinToString separates names with ", ", so entries named A and B give "X (A, B)",
            // where X is what extractRegexGroup returns for the setName argument and this item's
            // setName.
            attributeSchema.put("setName", "${CommerceUtils.extractRegexGroup(setName, t)} (${sorted.joinToString { it.name }})")
            // ---------- IMAGES ----------
            val finalImages = ArrayList(variant.images.mapNotNull { it.imageKey })

            // One element per color, each holding that color's sizes and quantities.
            val variantValueArray = JSONArray()

            // Entries are grouped by color, then by size below, so repeated color and size pairs
            // are merged.
            val colorGroups = variant.setVariants.groupBy { it.color }

            // size/quantity pairs per color, later walked in sorted color order
            val sizesByColor = HashMap<String?, List<Pair<String?, String>>>()
            colorGroups.forEach { (colorName, configs) ->

                val sizeGroups = configs.groupBy { it.size }

                // Counts of the same color and size are added: entries red/M with 2 and red/M with
                // 1 give red mapped to [(M, "3")].
                sizesByColor[colorName] = sizeGroups.map { (sizeName, list) ->
                    sizeName to list.sumOf { it.count }.toString()
                }
            }

            // Counts how many times the image fields were written; they are written on the first
            // color only, once per variant.
            var uniqueImges=0
            // The TreeMap walks colors in natural string order, so the array order does not depend
            // on setVariants order. If setVariants is empty, the loop never runs and no image
            // fields are written.
            TreeMap(sizesByColor).forEach({ (colorName, sizeQuantityPairs) ->

                if (variant.images.isNotEmpty() && uniqueImges == 0) {
                    val primaryImageKey = variant.images[0].imageKey
                    variantObj.put("primaryImage", primaryImageKey)

                    // Every occurrence of the primary key is removed, so "images" holds only the
                    // non-primary keys.
                    val updatedList = ArrayList(
                        finalImages.filter { it != primaryImageKey }
                    )

                    variantObj.put("images", JSONArray(updatedList))
                    uniqueImges++
                }

                val colorObj = JSONObject()

                // The same color key is used for every color of the variant; footwear uses
                // "footwearColor".
                colorObj.put("key", when{
                    isFootwearCategory() -> "footwearColor"
                    else -> "color"
                })
                colorObj.put("value", colorName)

                val sizeArray = JSONArray()

                sizeQuantityPairs.forEach { (sizeName, quantity) ->
                    val sizeObj = JSONObject()
                    sizeObj.put("key", when{
                        isFootwearCategory() -> "footwearSize"
                        else -> "size"
                    })
                    sizeObj.put("value", sizeName)
                    // Quantity is sent as the summed count converted to a string.
                    sizeObj.put("quantity", quantity)
                    sizeArray.put(sizeObj)
                }

                colorObj.put("items", sizeArray)
                variantValueArray.put(colorObj)

            }
        )
            variantObj.put("setItems", variantValueArray)


            // These flags are sent at the variant's top level below, so copies that came from
            // schema values are removed from the attributes.
            attributeSchema.remove("isActive");
            attributeSchema.remove("isDeleted");

            variantObj.put("attributes", attributeSchema)
            variantObj.put("sellerId", Pref.getOrgId())
            // Only the variant added while the array is still empty, the first SetItem, gets
            // isDefault true.
            if(variantsArr.length()==0) variantObj.put("isDefault",true) else variantObj.put("isDefault",false)
            variantObj.put("isActive", true)
            variantObj.put("isDeleted", false)

            variantsArr.put(variantObj)

        }//end setItems.forEach

        obj.put("variants", variantsArr)
        loadingHandler?.setLoading(false)
        // Loading is turned off before the new object becomes visible through payload.
        payload = obj
    }

    /**
     * Updates the tax, price and mandatory field validation flags
     */
    fun updateValidationFlags() {
        // Resetting first means a flag set by an earlier call cannot survive a failed check in
        // this one.
        isTaxValid = false
        isPriceValid = false
        allMandatoryFilled = false

        // Both lists must pass; the result only gates the tax check below.
        val hasFilledMandatory = SchemaFormHelper.hasNoFilledMandatoryValue(mainSchemas)
                && SchemaFormHelper.hasNoFilledMandatoryValue(productSchemas)

        // Tax is checked only when both helper calls return true. All flags are reset to false
        // above, so each run reflects the current values.
        if (hasFilledMandatory) {
            val mainTaxSchema = mainSchemas.firstOrNull { it.key == "taxPercentage" }
            val productTaxSchema = productSchemas.firstOrNull { it.key == "taxPercentage" }

            // A tax schema is valid when its integer part over 100 ("0.05" for 5) is one of its options
            val isValidTax = { schema: Schema? ->
                schema == null || (schema.valueString.split(".")[0].toIntOrNull()?.div(100.0)).toString() in schema.enum
            }
            // A null tax schema counts as valid. A non-numeric tax value gives the text "null",
            // which passes only if enum holds that string.
            if (isValidTax(mainTaxSchema) && isValidTax(productTaxSchema)) {
                isTaxValid = true
            }
        }

        draft.apply {
            // Price validity also needs at least one color, a non-empty setName and non-null mrp,
            // sellingPrice and moq on the draft.
            if (colors.isNotEmpty() && !setName.isNullOrEmpty() && mrp != null && sellingPrice != null && moq != null) {
                if (SchemaFormHelper.hasNoFilledMandatoryValue(extraAttributeSchemas)
                        && SchemaFormHelper.hasNoFilledMandatoryValue(attributeSchemas)) {
                    isPriceValid = true
                }
            }
        }

        // An empty mandatorySchemas list, or one whose mandatory entries all have non-blank
        // values, sets allMandatoryFilled to true.
        if (mandatorySchemas.isNotEmpty() && mandatorySchemas.any { schema ->
                schema.isMandatory && !OrderUtils.isNotBlank(schema.valueString)
            }) {
            // A mandatory field is not filled — keep false
        } else {
            allMandatoryFilled = true
        }
    }

    /**
     * Builds the analytics properties: set-variant products report the variant count and empty
     * placeholders, and other products report the draft's values and totals. Schema values from
     * all five lists are then added, null values are dropped and the map is returned.
     */
    @Suppress("UNCHECKED_CAST")
    fun buildAnalyticsMap(): HashMap<String, Serializable> {

        // Declared with nullable values so that null fields such as a missing mrp can be put first
        // and removed at the end.
        val analyticsMap = HashMap<String, Serializable?>()

        // -----------------------------
        // BASIC PRODUCT INFO
        // -----------------------------
        analyticsMap["Product_type"] = productType

        if (productType == "SET_VARIANT") {

            // Number of SetItem entries, not the number of colors or sizes.
            analyticsMap["variant_list_size"] = setItems.size

            setItems.forEach { variant ->
                variant.colorProducts.size
                variant.sizeProducts.size
                variant.setVariants.size
                variant.images.size
            }

            // These keys are always present for set variants, with empty strings as values.
            analyticsMap["colors_list_size"] = ""
            analyticsMap["size_list_size"] = ""
            analyticsMap["config_list_size"] = ""
            analyticsMap["images_list_size"] = ""
            analyticsMap["setnames"] = ""
            analyticsMap["setIds"] = ""

        } else {

            // -----------------------------
            // SINGLE PRODUCT DATA
            // -----------------------------

            analyticsMap["setName"] = draft.setName
            // Null draft values are put here and removed before returning.
            analyticsMap["moq"] = draft.moq
            analyticsMap["mrp"] = draft.mrp
            analyticsMap["sellingPrice"] = draft.sellingPrice
            analyticsMap["stock"] = draft.stock

            analyticsMap["colors_list_size"] = draft.colors.size

            // Totals span every color: two colors with 3 and 2 image keys give 5.
            val totalImages = draft.colors.sumOf { it.imageKeys.size }
            analyticsMap["images_list_size"] = totalImages

            val totalSizes = draft.colors.sumOf { it.sizes.size }
            analyticsMap["size_list_size"] = totalSizes

            // quantity summary
            val totalQty = draft.colors.map { color ->
                color.quantities.values.sum()
            }.sum()

            // Adds every quantity of every color: quantities 2 and 3 in one color and 4 in another
            // give 9.
            analyticsMap["qty_sum"] = totalQty
        }

        // -----------------------------
        // USER INPUT FIELDS
        // -----------------------------

        SchemaFormHelper.putValueStrings(analyticsMap, productSchemas)
        SchemaFormHelper.putValueStrings(analyticsMap, mainSchemas)
        SchemaFormHelper.putValueStrings(analyticsMap, mandatorySchemas)
        SchemaFormHelper.putValueStrings(analyticsMap, draft.attributeSchemas)
        SchemaFormHelper.putValueStrings(analyticsMap, draft.extraAttributeSchemas)

        // Null values are dropped: AnalyticsEvent.secureProps holds only non-null values.
        analyticsMap.values.removeAll { it == null }
        // After the removal above, every remaining value is non-null, matching the declared return
        // type.
        return analyticsMap as HashMap<String, Serializable>
    }

    /**
     * Maps each product schema's key to its valueString; when two schemas share a key, the later
     * one wins.
     */
    fun buildSchemaValueMap(): HashMap<String, String> {
        val schemaMap = HashMap<String, String>()
        productSchemas.forEach { schemaMap[it.key] = it.valueString }
        return schemaMap
    }
    /**
     * A key with upload and add-button flags; imageItems is a list of these.
     */
    class ImageItem {
        @JvmField var key: String? = null
        @JvmField var isUploaded: Boolean = false
        @JvmField var isAddItem: Boolean = false
    }

        @JvmField val imageItems: ArrayList<ImageItem> = arrayListOf()


    /**
     * Walks colors in list order, appending each color's imageKeys and then inserting its
     * primaryImage at the front. Colors A (primary pa) and B (primary pb) give [pb, pa, A's keys,
     * B's keys]. A primary key that is also in imageKeys appears twice.
     */
    fun collectImageKeys(): ArrayList<String> {
        val imageKeys = arrayListOf<String>()
        if(draft.colors.isNotEmpty()) {

            draft.colors.forEach { temp ->

                if (temp.imageKeys.isNotEmpty()) {
                    imageKeys.addAll(temp.imageKeys)
                }
                temp.primaryImage?.let {
                    imageKeys.add(0, it)
                }
            }
        }
        return imageKeys
    }

    /**
     * Loading is turned on here but not turned off in this method.
     */
    fun fetchSchemaByCategory(categoryId: String, subCategory: String) {
        loadingHandler?.setLoading(true)
        launch {
            val result = setRepository.getSchemaByCategoryIdAsync(categoryId, subCategory)
            h.h(result, _schemaLiveData)
        }

    }

    fun fetchSetThemeAttributes(categoryId: String) {
        loadingHandler?.setLoading(true)
        launch {
            val result = setRepository.getSetThemeAttributesAsync(categoryId)
            h.h(result, _variationContentLiveData)
        }
    }

    fun fetchVariationThemes(categoryId: String, subCategory: String) {
        loadingHandler?.setLoading(true)
        launch {
            val result = setRepository.getVariationThemesAsync(categoryId, subCategory)
            h.h(result, _variationThemesLiveData)
        }

    }
    /**
     * Cancelling job stops every coroutine started with this class's own launch; viewModelScope
     * work is cancelled by the framework.
     */
    override fun onCleared() {
        super.onCleared()
        job.cancel()
    }

    /**
     * The repository call runs on the IO dispatcher, and the result is handled back on the main
     * dispatcher.
     */
    fun postAddProduct(obj: JSONObject) {
        loadingHandler?.setLoading(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                setRepository.postAddProduct(obj)
            }
            h.h(result, _submitLiveData)
        }

    }
    fun postDraftProduct(obj: JSONObject) {

        // The org.json object is re-parsed from its string form into a Gson JsonObject for the
        // repository.
        val jsonObject: JsonObject? = try {
            GsonBuilder().create().fromJson(obj.toString(), JsonObject::class.java)
        } catch (e: Exception) {
            Timber.e(e)
            null
        }
        // On a parse failure, the error is logged and the method returns with no request and no
        // loading change.
        if (jsonObject == null) return
        launch {
            // Unlike the other post methods, loading is turned on inside the coroutine, just
            // before the request.
            loadingHandler?.setLoading(true)
            val result = withContext(Dispatchers.IO) {
                setRepository.postDraftProduct(jsonObject)
            }
            h.h(result, _draftResultLiveData)
        }
    }

    /**
     * Runs in viewModelScope, so cancelling job in onCleared does not affect this request.
     */
    fun fetchProductDetail(productId: String, autoSave: Boolean, isPreview: Boolean) {
        loadingHandler?.setLoading(true)
        viewModelScope.launch {
            val result = productDetailRepository.productDetail(productId, autoSave, isPreview)
            h.h(result, _productDetailLiveData)
        }
    }

    /**
     * Shares _submitLiveData with postAddProduct, so an observer sees add and update results on
     * the same stream.
     */
    fun updateProduct(obj: JSONObject) {
        loadingHandler?.setLoading(true)
        launch {
            val result = withContext(Dispatchers.IO) {
                setRepository.updateProduct(obj)
            }
            h.h(result, _submitLiveData)
        }
    }
    val imageListState = MutableLiveData<Resource<ApiResponse<List<ImageDetailsDTO>>>>()
    @JvmField val imageListLiveData = imageListState

    fun uploadSetVariantImage(file: File) {
        // A missing file returns without a request or a LiveData update.
        if (!file.exists()) return
        launch {

            val name = file.name
            // The file is sent as form field "file" with media type image/png, whatever its actual
            // format.
            val part = MultipartBody.Part.createFormData("file", name, file.asRequestBody("image/png".toMediaType()))
            val responseCall = imageRepository.uploadCatalogFileAsync(part)
            h.h(responseCall, catalogState)

        }
    }

    var variantAttributesState = MutableLiveData<Resource<ApiResponse<VariantAttributeList>>> ()
    @JvmField val variantAttributesLiveData= variantAttributesState


    private val _skuCheckLiveData = MutableLiveData<Resource<ApiResponse<ValidateDuplicateSkuId>>>()
    @JvmField val skuCheckLiveData = _skuCheckLiveData

    @JvmField var defaultKeys = emptyList<String>()

    /**
     * Loading is not touched here; the result reaches observers only through skuCheckLiveData.
     */
    fun checkDuplicateSkuId(categoryId: String,subCategoryId:String, skuIdList: SkuIdListJson) {
        launch {
            val result = withContext(Dispatchers.IO) {
                productDetailRepository.validateSkuId(categoryId,subCategoryId, skuIdList)
            }
            h.h(result, _skuCheckLiveData)
        }

    }

    /**
     * Runs the delete without publishing the result to any LiveData.
     */
    fun deleteSetVariantImage(imageKey:String) {

        launch {
            imageRepository.deleteImageFile(imageKey)
        }
    }

    /**
     * Compares categoryId with one fixed category id; buildPayload uses the answer to choose
     * between the footwear and the general color and size keys.
     */
    fun isFootwearCategory(): Boolean {
        return categoryId == "af07e2a8-f218-4697-bb0c-9f240c5bc1d3"
    }

}
