package com.obvevel.commerce.api.model.productdetail.detailNew

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class AttributesList(
    var internalId: String? = null,
    val attributes: List<AttributeX>,
    val id: String,
    val images: List<String>,
    val isActive: Boolean,
    val isOnHold: Boolean = false,
    val isDefault: Boolean = false,
    val isDeleted: Boolean,
    var eanNumber: String? = null,
    val isAPOBEnabled: Boolean = false,
    val primaryImage: String = "",
    val variantDisplayName: String? = null,
    val remarkText: String? =null,
    val reviewState: String? = null,
    @SerializedName("campaignAssociated")
    val campaignAssociated: Boolean = false,
    @SerializedName("isEditable")
    val isEditable: Boolean? = true,
    @SerializedName("campaignOffers")
    val campaignOffer: CampaignOffer?,
    val skuId: String = "",
    @SerializedName("setItems")
    val setItems: ArrayList<SetItemsItem>? = null,
    val reviewErrors: List<ReviewError>? = null,
    @SerializedName("margin")
val margin:String?=null

): Serializable{

    /**
     * Declared in the body, so it is left out of the data class equals, hashCode, toString and
     * copy.
     */
    var isSelected: Boolean = false

/**
 * Transient fields are skipped by Java serialization and, by default, by Gson. After either one
 * they start as null and are filled again on first use.
 */
@Transient
private var setColorList: ArrayList<String>? = null
    fun getSetColorList(): ArrayList<String> {
        // An empty result is still non-null, so the filter runs at most once per instance. Null
        // setItems gives an empty list. Callers get the cached list itself, so changing it changes
        // later results.
        return setColorList ?: setItems?.filter {
                            it.key == "color" || it.key == "footwearColor"
                        }?.map { it.value }.orEmpty()
                            .let { ArrayList(it) }.also { setColorList = it }
    }

    @Transient
    private var mrp: Double? = null
    /**
     * Returns the MRP (Maximum Retail Price) if available.
     *
     * Searches through the `attributes` list for the single attribute whose key equals "mrp",
     * attempts to convert its value to a `Double`, and caches the result.
     *
     * @return The MRP as a `Double` if it can be parsed, or `null` if not found, found more than once or on parse failure.
     */
    fun getMrp(): Double? {
        // A missing or unparseable value caches null, which this check treats as "not cached", so
        // the lookup repeats on every call. The same holds for the other cached getters.
        if (mrp != null) return mrp
        return attributes.singleOrNull { it.key == "mrp" }?.value?.toDoubleOrNull().also {
            mrp = it
        }
    }

    @Transient
    private var sellingPrice: Double? = null
    /**
     * Returns the selling price as a `Double` if available, or `null` if not set or invalid.
     *
     * Searches through the `attributes` list for an attribute with key equal to "sellingPrice",
     * attempts to convert its value to `Double`, and caches the result.
     *
     * @return The selling price as a `Double`, or `null` if the attribute is missing or its value is not a valid `Double`.
     */
    fun getSellingPrice(): Double? {
        if (sellingPrice != null) return sellingPrice


        // Unlike getMrp, duplicate "sellingPrice" keys do not give null here. The first match is
        // used.
        return attributes.find { it.key == "sellingPrice" }?.value?.toDoubleOrNull().also {
            sellingPrice = it
        }
    }

    @Transient
    private var moq: Int? = null
    /**
     * Returns the Minimum Order Quantity (MOQ) as an `Int` if available.
     *
     * Searches through the `attributes` list for an attribute whose key equals "moq",
     * attempts to parse its value to an `Int`, and caches the result.
     *
     * @return The MOQ as an `Int` if found and parseable, or `null` otherwise.
     */
    fun getMoq(): Int? {
        if (moq != null) return moq
        return attributes.find { it.key == "moq" }?.value
            ?.toIntOrNull().also {
                moq = it
            }
    }

    @Transient
    private var stock: String? = null
    /**
     * Retrieves the stock information from the product's attributes.
     *
     * This function returns the value associated with the `stock` key in the list of `attributes`.
     * If the stock information is not found, it returns null.
     *
     * @return The stock value as a String if present; otherwise, null.
     */
    fun getStock(): String? {
        if (stock != null) return stock
        return attributes.find { it.key == "stock" }?.value.also {
            stock = it
        }
    }

    @Transient
    private var unitOfMeasure: String? = null
    /**
     * Returns the unit of measure in singular form.
     *
     * Uses the cached value if set, otherwise the `unit` parameter, otherwise the value of the
     * attribute whose key equals "unitOfMeasure".
     *
     * If the unit ends with "s" in any case, a trailing lowercase "s" is removed (e.g., "Units" → "Unit");
     * a trailing uppercase "S" is kept. Otherwise the unit is returned as is.
     *
     * @param str Fallback returned when no unit is available or the unit is empty.
     * @param unit Optional unit string; if provided, overrides the attribute value.
     * @return The unit string, or `str` if none is available.
     */
    fun getUnitOfMeasure(str: String, unit: String? = null): String {
        // The unit argument is used only when no cached value exists, and the attribute only when
        // unit is also null.
        var unitValue: String? = unitOfMeasure ?: unit ?: attributes.find { it.key == "unitOfMeasure" }
            ?.value

        return if (!unitValue.isNullOrEmpty()) {
            when {
                unitValue.endsWith("s", ignoreCase = true) -> {
                    // Strip only the last character if it's lowercase 's'
                    unitValue.removeSuffix("s")
                }
                else -> unitValue
            }
        } else str
    }


    @Transient
    private var packagingInfo : String? = null
    /**
     * Returns relevant packaging information from product attributes,
     * based on the provided category ID.
     *
     * - For specific category groups, extracts and optionally concatenates
     *   attributes like color, packaging quantity/type, or storage capacity.
     *
     * - Does not include or expose any price information.
     *
     * @param categoryId The product category ID used to determine which attributes to consider.
     * @return A string containing selected packaging attributes, or null if unavailable.
     */
    fun getPackagingInfo(categoryId: String): String? {
        // The first non-null result is kept for this instance and returned for any later
        // categoryId, even one that maps to a different attribute.
        if (packagingInfo != null) return packagingInfo

        return when(categoryId){
            // Categories described by color
            "3aef2eb3-3c8a-4fad-a0c5-d5b46a21afa8",
            "16abecae-91a8-4096-821f-e77d3703a020" ->  attributes.find { it.key == "color" }?.value

            // Categories described by packaging quantity and type
            "4abdf317-305e-464d-b800-b2490e085ce9",
            "ecb85a9d-f017-476c-86c4-0ea2fdc3d99d" -> {
                // Both parts are joined with one space, e.g. quantity "10" and type "Box" give "10
                // Box".
                val quantity = attributes.find { it.key == "packagingQuantity" }?.value
                var type = attributes.find { it.key == "packagingType" }?.value
                if (quantity != null && type != null) "$quantity $type" else null
            }

            // Categories described by storage capacity
            "b0726a3e-388d-40ab-be53-6ac00e5e98f6",
            "b63076bb-09e0-4371-83e8-5b6f6af1b11d" -> attributes.find { it.key == "storageCapacity" }?.value

            else -> null
        }.also{
            packagingInfo = it
        }
    }

    /**
     * Check variant is enabled or not
     */
    fun isEnabled() = isActive && !isDeleted

    /**
     * Retrieves the footwear size type from the product's attributes.
     *
     * The function searches for an attribute with the key equal to `footwearSizeType`
     * and returns its value if found.
     *
     * @return The footwear size type as a String if present, or null if the attribute is not found.
     */
    fun getFootwearSizeType(): String? {
        // Not cached, so the attribute list is searched on each call.
        return attributes.find { it.key == "footwearSizeType" }?.value
    }

    fun getEANNumber(): String? {
        // A value set in the constructor takes precedence over the attribute. The attribute
        // fallback is written back to eanNumber, which is not transient, so it is serialized with
        // the object.
        eanNumber?.let{return it}
        return attributes.find{it.key== "eanNumber"}?.value.also {
            eanNumber = it
        }
    }


}
