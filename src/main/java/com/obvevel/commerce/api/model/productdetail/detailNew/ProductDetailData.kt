/*
 * Holds one product as parsed by Gson, with its variants keyed by id, and derives display, price,
 * stock and analytics values from the attribute lists of the product and its variants. Most
 * derived values are computed on first read and kept in transient fields, which Gson and Java
 * serialization skip. Reading setName also fills uom, sellingPrice, offerPrice and
 * campaignAssociated, so those stay at their defaults until setName has been read.
 * getDefaultVariant matches only a variant flagged isDefault, while defaultOrFirstVariant falls
 * back to an enabled variant or the first one.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.newsearch.SearchResultData
import com.obvevel.commerce.api.model.productdetail.VariantMapping
import com.obvevel.commerce.utils.CommerceUtils
import java.io.Serializable
import java.util.Locale

/**
 * Nullable fields with defaults can be absent from the JSON; the non-null ones are declared
 * non-null but are not checked when Gson builds the object.
 */
data class ProductDetailData(
    val attributes: ArrayList<Attribute>,
    val category: String?,
    val description: String,
    val hsn: String,
    val id: String,
    val isActive: Boolean,
    val isDeleted: Boolean,
    val name: String,
    val productCode: String,
    val sellerId: String? = null,
    val state: String,
    val subCategory: String?,
    val subType: String?,
    val tags: List<String>? = null,
    val taxPercentage: Double,
    val type: String,
    val reviewErrors: List<ReviewError>? = null,
    val variantAttributes: List<VariantAttribute>? = null,
    @SerializedName("variationThemeKnot")
    var variationThemeKnot: String? = null,
    @SerializedName("leafNodeId")
    val leafNodeId: String? = null,
    val primaryImage: String? = null,
    val remarkText: String? = null,
    val images: List<String>? = null,
    @Expose @SerializedName("variantMappingV2")
    val variantMappingV2: ArrayList<VariantMapping>? = null,
    @Expose @SerializedName("variants")
    val variants: Map<String, AttributesList>? = null,
    var cartAvailable: Boolean ?= false,
    var cartVariantCount: Int ?= 0,
    @SerializedName("productType")
    var productType: String? = "UNIT",
    @Transient var totalListCount: Int = 0,
    var isSelectedForShare: Boolean = false,
    @SerializedName("subCategoryName")
    val subCategoryName: String? = null,
    @SerializedName("margin")
    val margin: String? = null
) : Serializable {
    /**
     * Set only by the setName getter, which leaves it with the last variant's flag in map
     * iteration order.
     */
    @Transient var campaignAssociated: Boolean = false

    /**
     * Filled by the setName getter from the first "sellingPrice" attribute across all variants, or
     * "" when there is none.
     */
    @Transient var sellingPrice: String? = null

    @Transient var uom: String? = null

    /**
     * Overwritten for each variant in the setName getter, so the last variant decides, and it
     * becomes "" when that variant has no campaign offer price.
     */
    @Transient var offerPrice: String = ""

    /**
     * singleOrNull gives null when the product attributes hold zero or several "brand" entries,
     * and the field then stays null, so the lookup repeats on every read.
     */
    @Transient var brand: String? = null
        private set
        get() {
            if (field == null) {
                field = attributes.singleOrNull { it.key == "brand" }?.value
            }
            return field
        }

    /**
     * Cache for defaultOrFirstVariant; nothing resets it once it is set.
     */
    @Transient private var defaultVariant: AttributesList? = null

    /**
     * Takes the first "mrp" across all variants in map order, not necessarily the default one; a
     * missing key caches "", so the search runs once.
     */
    @Transient var mrp: String? = null
        private set
        get() {
            if (field == null) {
                field = variants?.values?.flatMap { it.attributes }?.firstOrNull { it.key == "mrp" }?.value ?: ""
            }
            return field
        }

    @Transient var packagingType: String? = null
        private set
        get() {
            if (field == null) {
                field = variants?.values?.flatMap { it.attributes }?.firstOrNull { it.key == "packagingType" }?.value ?: ""
            }
            return field
        }

    /**
     * Reads the "productWeight" attribute key, cached the same way as mrp.
     */
    @Transient var packagingWeight: String? = null
        private set
        get() {
            if (field == null) {
                field = variants?.values?.flatMap { it.attributes }?.firstOrNull { it.key == "productWeight" }?.value ?: ""
            }
            return field
        }

    @Transient private var cachedSetName: String? = null

    /**
     * Unlike the other derived values, every read rescans all variants to refresh the four
     * side-effect fields; only the setName value itself is cached. Assigning null clears that
     * cache, so the next read looks it up again.
     */
    var setName: String?
        get() {
            val attributes = variants?.values?.flatMap { it.attributes }
            uom = attributes?.firstOrNull { it.key == "unitOfMeasure" }?.value ?: ""
            sellingPrice = attributes?.firstOrNull { it.key == "sellingPrice" }?.value ?: ""
            variants?.values?.forEach {
                offerPrice = it.campaignOffer?.offerPrice ?: ""
            }
            variants?.values?.forEach {
                campaignAssociated = it.campaignAssociated
            }
            if (cachedSetName == null) {
                cachedSetName = attributes?.firstOrNull { it.key == "setName" }?.value ?: ""
            }
            return cachedSetName
        }
        set(value) {
            cachedSetName = value
        }

    @Transient private var cachedOriginalPrice: Double? = null

    private var analyticsProperties: HashMap<String, Serializable?>? = null

    /**
     * With no variants at all this returns setName, which is then "".
     */
    fun getDefaultVariantDisplayName(): String? {
        val defaultVariant = defaultOrFirstVariant ?: return setName
        return if (defaultVariant.variantDisplayName != null) {
            defaultVariant.variantDisplayName
        } else {
            defaultVariant.attributes.firstOrNull { it.key == "setName" }?.value
        }
    }

    fun getDefaultVariantId(): String {
        return getDefaultVariant()?.id ?: ""
    }

    /**
     * The first call builds the map and later calls return the same instance, so changes a caller
     * makes to it persist. The default variant's attributes are added last, so a variant key such
     * as "hsn" overwrites the product-level entry. With three variants, num_variants is 3.
     */
    fun getAnalyticsProperties(): HashMap<String, Serializable?> {
        analyticsProperties?.let {
            return it
        }

        val attributesList = HashMap<String, Serializable?>()
        attributesList["Product_type"] = productType ?: "UNIT"
        attributesList["prod_name"] = name
        attributesList["category_id"] = category
        attributesList["sub_category_id"] = subCategory
        attributesList["type_id"] = type
        attributesList["sub_type_id"] = subType
        attributesList["tax_percentage"] = taxPercentage
        attributesList["hsn"] = hsn
        attributesList["seller_id"] = sellerId
        attributesList["product_id"] = id
        attributesList["category"] = category
        attributesList["num_variants"] = variants?.size ?: 0
        val attribute =
            variants?.values?.firstOrNull { it.isDefault }?.attributes
        attribute?.forEach {
            attributesList[it.key] = it.value
        }
        analyticsProperties = attributesList
        return attributesList
    }

    /**
     * True when any variant has positive stock that also reaches its MOQ: stock "5.7" counts as 5,
     * so with MOQ 6 that variant does not qualify.
     */
    fun isProductStockAvailable(): Boolean {
        var isAvailable = false
        variants?.values?.forEach {
            val stockCount = it.getStock().getStockCount()
            if (stockCount > 0 && stockCount >= (it.getMoq() ?: 0)) {
                isAvailable = true
            }
        }
        return isAvailable
    }
    /**
     * Truncates decimal text by falling back to toFloat; text that is not numeric still throws
     * NumberFormatException from toFloat.
     */
    private fun String?.getStockCount(): Int = if(this.isNullOrEmpty()) 0 else try {toInt()} catch (ex: NumberFormatException) { toFloat().toInt() }

    /**
     * Fields are filled only when a variant is flagged isDefault; otherwise an empty
     * SearchResultData is returned. setName is copied from the cache, so it is "" unless setName
     * was read earlier.
     */
    fun getSearchItem(): SearchResultData {
        val searchItem = SearchResultData()
        getDefaultVariant()?.let {
            searchItem.brand = brand ?: ""
            searchItem.category = category ?: ""
            searchItem.subCategory = subCategory ?: ""
            searchItem.categoryId = category ?: ""
            searchItem.subCategoryId = subCategory ?: ""
            searchItem.typeId = type
            searchItem.description = description
            searchItem.productName = name
            searchItem.seller = sellerId ?: ""
            searchItem.image = it.primaryImage
            searchItem.moq = it.getMoq()?.toString() ?: ""
            searchItem.name = it.variantDisplayName
            searchItem.productId = id
            searchItem.sellingPrice = it.getSellingPrice()?.toString() ?: ""
            searchItem.mrp = it.getMrp()?.toString() ?: ""
            searchItem.unitOfMeasure = it.getUnitOfMeasure("")
            searchItem.variantId = it.id
            searchItem.setName = cachedSetName ?: ""
            searchItem.stock = CommerceUtils.parseIntOrNull(it.getStock()) ?: 0
            searchItem.outOfStock = (searchItem.stock ?: 0) <= 0
        }

        return searchItem
    }

    /**
     * Sums quantity over every nested item of every set item and uses no state of this product.
     */
    fun getSetTotalQuantity(setItemList: ArrayList<SetItemsItem>): Int {
        var quantity = 0
        setItemList.forEach { item ->
            item.items.forEach { subItem ->
                quantity += subItem.quantity
            }
        }
        return quantity
    }

    /**
     * Picks a variant flagged isDefault, then an enabled one, then the first; first() cannot throw
     * because the map was checked to be non-empty.
     */
    val defaultOrFirstVariant: AttributesList?
        get() {
            if (defaultVariant == null &&
                !variants.isNullOrEmpty()
            ) {
                defaultVariant = variants.values.firstOrNull { it.isDefault }
                    ?: variants.values.firstOrNull { it.isEnabled() }
                            ?: variants.values.first()
            }
            return defaultVariant
        }

    /**
     * Uses getDefaultVariant, so with no isDefault variant the price is 0.0, and that 0.0 is
     * cached as well.
     */
    val originalPrice: Double
        get() {
            if (cachedOriginalPrice != null) {
                return cachedOriginalPrice!!
            }
            val originalPrice = calculateOriginalPrice(
                taxPercentage,
                CESSPercentage,
                getDefaultVariant()?.getSellingPrice() ?: 0.0
            )
            cachedOriginalPrice = originalPrice
            return originalPrice
        }

    /**
     * Divides out tax as a fraction: a selling price of 118 with tax 0.18 gives 100.0, and adding
     * cess 0.12 gives 118 / 1.30 = 90.769, shown as 90.77.
     */
    private fun calculateOriginalPrice(
        sgst: Double,
        cess: Double,
        sellingPrice: Double
    ): Double {
        if (sellingPrice == 0.0) {
            return 0.0
        }
        // Zero or negative cess takes the tax-only branch.
        val originalPrice = if (cess > 0) {
            sellingPrice / (1 + sgst + cess)
        } else {
            sellingPrice / (1 + sgst)
        }

        return originalPrice.getDisplayDecimal()
    }

    private fun Double.getDisplayDecimal(): Double = String.format(Locale.US, "%.2f", this).toDouble()

    /**
     * Converts the product-level "cess" percentage to a fraction, e.g. "12" becomes 0.12; missing
     * or unparseable text gives 0.0.
     */
    val CESSPercentage: Double
        get() {
            val cess = attributes.firstOrNull { it.key == "cess" }?.value
            return cess?.toDoubleOrNull()?.div(100.0) ?: 0.0
        }

    private fun getDefaultVariant(): AttributesList? {
        return variants?.values?.firstOrNull { it.isDefault }
    }

    /**
     * Falls back to 1 when "moq" is missing or not an integer.
     */
    fun getMOQ(attrList: AttributesList): Int {
        return attrList.attributes.firstOrNull { it.key == "moq" }?.value?.toIntOrNull(
        ) ?: 1
    }

    fun isEnabled(): Boolean = isActive && !isDeleted

    //Trim the chat API response
    fun minifiedChatVersion(): ProductDetailData {
        // Only these keys survive on the kept variant's attributes.
        val requiredAttrKeys = listOf("sellingPrice", "moq", "mrp", "unitOfMeasure")
        val variantsTempMap = HashMap<String, AttributesList>()

        defaultOrFirstVariant?.let {
            val filteredAttributes =
                it.attributes.filterTo(ArrayList()) { attr ->
                    attr.key in requiredAttrKeys
                }
            val images = ArrayList<String>().apply {
                // Keeps at most the first variant image.
                it.images?.firstOrNull()?.let { image -> add(image) }
            }
            val attributesList = AttributesList(
                attributes = filteredAttributes,
                images = images,
                isActive = it.isActive,
                isDeleted = it.isDeleted,
                primaryImage = it.primaryImage,
                variantDisplayName = it.variantDisplayName,
                internalId = it.internalId,
                id = it.id,
                setItems = it.setItems,
                campaignAssociated = it.campaignAssociated,
                campaignOffer = it.campaignOffer
            )
            // The copy's variants map holds at most this one entry, keyed by variant id, and stays
            // empty when the product has no variants.
            variantsTempMap[it.id] = attributesList
        }

        // Product attributes are dropped, so brand and CESSPercentage on the copy come out empty,
        // and its transient caches start again from their defaults.
        return ProductDetailData(
            ArrayList<Attribute>(),
            category,
            description,
            hsn,
            id,
            isActive,
            isDeleted,
            name,
            productCode,
            sellerId,
            state,
            subCategory,
            subType,
            tags = tags,
            taxPercentage = taxPercentage,
            type = type,
            variantAttributes = emptyList(),
            variationThemeKnot = null,
            leafNodeId = null,
            primaryImage = primaryImage,
            remarkText = null,
            images = null,
            variantMappingV2 = ArrayList<VariantMapping>(),
            variants = variantsTempMap,
            cartAvailable = false,
            cartVariantCount = 0,
            productType = productType,
        )
    }
}
