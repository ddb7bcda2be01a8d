/*
 * Gson fills this class from the JSON keys named in @SerializedName, and Java serialization copies
 * it whole into an Intent. The three @Transient fields (isSelectedForShare, isCartAvailable and
 * cartVariantCount) hold screen state. Both Gson and Java serialization skip them, so a copy that
 * is read back has false, false and 0 for these fields. The @get:JvmName annotation gives Java
 * callers isOutOfStock() in place of getOutOfStock(). The nullable prices are kept as strings
 * exactly as the server sends them.
 */
package com.obvevel.commerce.api.model.newsearch

import android.content.Context
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.R

/**
 * One product of a search, listing or widget result, as the product cards read it. Serializable
 * because the home widgets hand their product lists to the "view all" screen in an Intent.
 */
data class SearchResultData(
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("variantId") var variantId: String? = null,
    @SerializedName("skuId") var skuId: String? = null,
    @SerializedName("productName") var productName: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("brand") var brand: String? = null,
    @SerializedName("category") var category: String? = null,
    @SerializedName("categoryId") var categoryId: String? = null,
    @SerializedName("subCategory") var subCategory: String? = null,
    @SerializedName("subCategoryId") var subCategoryId: String? = null,
    @SerializedName("productType") var productType: String? = null,
    @SerializedName("typeId") var typeId: String? = null,
    @SerializedName("description") var description: String? = null,
    @SerializedName("seller") var seller: String? = null,
    @SerializedName("sellerId") var sellerId: String? = null,
    @SerializedName("image") var image: String? = null,
    @SerializedName("primaryImage") var primaryImage: String? = null,
    @SerializedName("colors") var colors: ArrayList<String> = ArrayList(),
    @SerializedName("setName") var setName: String = "",
    @SerializedName("mrp") var mrp: String? = null,
    @SerializedName("sellingPrice") var sellingPrice: String? = null,
    @SerializedName("purchasePrice") var purchasePrice: String? = null,
    @SerializedName("margin") var margin: String? = null,
    @SerializedName("moq") var moq: String? = null,
    @SerializedName("stock") var stock: Int? = null,
    @SerializedName("unitOfMeasure") var unitOfMeasure: String? = null,
    @get:JvmName("isOutOfStock") @SerializedName("outOfStock") var outOfStock: Boolean? = null,
    @SerializedName("apob") var apob: Boolean? = null,
    @SerializedName("campaignAssociated") var isCampaignAssociated: Boolean = false,
    @SerializedName("campaignName") var campaignName: String? = null,
    @SerializedName("offerPrice") var offerPrice: String? = null,
    @SerializedName("offerOn") var offerOn: String? = null,
    @SerializedName("offerOnPrice") var offerOnPrice: Double? = null,
    @SerializedName("offerTag") var offerTag: String? = null,
    @SerializedName("offerEndEpoch") var offerEndEpoch: Long? = null,
    @Transient var isSelectedForShare: Boolean = false,
    @Transient var isCartAvailable: Boolean = false,
    @Transient var cartVariantCount: Int = 0,
    @SerializedName("redirectLink") var redirectLink: String? = null
) : java.io.Serializable {
    /** The name shown for the product: its product name, else its name. */
    fun getDisplayName(): String? = productName ?: name

    /** The unit to show after a price: the product's own, else the fallback given. */
    fun getUnitOfMeasure(fallback: String?): String? = unitOfMeasure?.takeIf { it.isNotBlank() } ?: fallback

    // Passes the string resource only_pc as the fallback. A null or blank unitOfMeasure, such as "
    // ", therefore yields that string, while "kg" stays "kg". The resource is looked up on every
    // call, even when the product's own unit is used.
    fun getUnitOfMeasure(context: Context): String? = getUnitOfMeasure(context.getString(R.string.only_pc))
}
