/*
 * Holds one product variant's review record as parsed from JSON by Gson and turns it into an
 * SMEVariant. getSMEVariant copies a subset of these fields into a new SMEVariant, and the record
 * is otherwise kept unchanged.
 */
package com.obvevel.commerce.api.model.catalog.product

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem

/**
 * Every parameter has a default, so Kotlin also generates a no-argument constructor. Keys missing
 * from the JSON keep these defaults, so variantCount stays -1.
 */
data class ReviewVariantData(

    @SerializedName("id") var id: String = "",
    @SerializedName("variantId") var variantId: String = "",
    @SerializedName("categoryId") var categoryId: String = "",
    @SerializedName("subCategory") var subCategory: String = "",
    @SerializedName("type") var type: String = "",
    @SerializedName("subType") var subType: String = "",
    @SerializedName("skuId") var skuId: String = "",
    @SerializedName("variantDisplayName") var variantDisplayName: String = "",
    @SerializedName("primaryImage") var primaryImage: String = "",
    @SerializedName("reviewState") var reviewState: String = "",
    @SerializedName("createdDate") var createdDate: String = "",
    @SerializedName("updatedDate") var updatedDate: String = "",
    @SerializedName("createdBy") var createdBy: String = "",
    @SerializedName("updatedBy") var updatedBy: String = "",
    @SerializedName("productId") var productId: String = "",
    @SerializedName("mrp") var mrp: String = "",
    @SerializedName("salePrice") var salePrice: String = "",
    @SerializedName("moq") var moq: String = "",
    @SerializedName("productReviewId") var productReviewId: String = "",
    @SerializedName("brandName") var brandName: String = "",
    @SerializedName("productName") var productName: String = "",
    @SerializedName("productType") var productType: String = "",
    @SerializedName("productDetails") var productDetails: ReviewProductDetail? = null,
    @SerializedName("variantCount") var variantCount: Int = -1,
    @SerializedName("attributes") var attributes: List<SMEProductAttribute>? = emptyList(),
    @SerializedName("productAttributes") var productAttributes: List<SMEProductAttribute> = emptyList(),
    @SerializedName("setItems") val setItems: ArrayList<SetItemsItem>? = null
) {
    // Builds a new SMEVariant on each call. Price, quantity, review and audit fields such as mrp,
    // moq and reviewState are not carried over.
    fun getSMEVariant(): SMEVariant {
        val sMEVariant = SMEVariant()
        sMEVariant.variantDisplayName = variantDisplayName
        sMEVariant.name = productName
        // A null attributes list becomes empty. The non-null productAttributes list is not used
        // here.
        sMEVariant.variantAttributes = attributes ?: emptyList()
        // The same list object is assigned, not a copy, so edits through either object affect
        // both.
        sMEVariant.setItems = setItems
        sMEVariant.primaryImage = primaryImage
        sMEVariant.primaryProductImage = primaryImage
        // Reads the nested productDetails value rather than the top-level productType field. It
        // falls back to "UNIT" when the nested value is null.
        sMEVariant.productType = productDetails?.productType ?: "UNIT"
        sMEVariant.productId = productId
        sMEVariant.variantId = variantId
        sMEVariant.category = categoryId
        return sMEVariant
    }
}
