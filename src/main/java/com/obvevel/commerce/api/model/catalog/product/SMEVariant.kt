/*
 * Holds one product variant whose properties are filled from JSON keys named by each
 * @SerializedName. Every property has a default, so the class can be built with no arguments:
 * strings start empty, lists empty, flags false, taxPercentage 0.0, variantCount -1 and setItems
 * null. getSecureProps reads four of these identifying fields into a map.
 */
package com.obvevel.commerce.api.model.catalog.product

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.SetItemsItem
import java.io.Serializable

/**
 * All properties are var, so they can change after construction, and the data-class equals,
 * hashCode and copy cover every one of them.
 */
data class SMEVariant(
    @SerializedName("createdDate")
    var createdDate: String = "",
    @SerializedName("description")
    var description: String = "",
    @SerializedName("hsn")
    var hsn: String = "",
    @SerializedName("images")
    var images: List<String> = emptyList(),
    @SerializedName("isActive")
    var isActive: Boolean = false,
    @SerializedName("isDefault")
    var isDefault: Boolean = false,
    @SerializedName("isDeleted")
    var isDeleted: Boolean = false,
    @SerializedName("name")
    var name: String = "",
    @SerializedName("primaryImage")
    var primaryImage: String = "",
    @SerializedName("primaryProductImage")
    var primaryProductImage: String = "",
    @SerializedName("productCode")
    var productCode: String? = "",
    @SerializedName("productType")
    var productType: String = "",
    @SerializedName("productId")
    var productId: String = "",
    @SerializedName("productImages")
    var productImages: List<String> = emptyList(),
    @SerializedName("sellerId")
    var sellerId: String = "",
    @SerializedName("skuId")
    var skuId: String = "",
    @SerializedName("state")
    var state: String = "",
    @SerializedName("tags")
    var tags: List<String> = emptyList(),
    @SerializedName("taxPercentage")
    var taxPercentage: Double = 0.0,
    @SerializedName("updatedDate")
    var updatedDate: String? = "",
    @SerializedName("variantDisplayName")
    var variantDisplayName: String = "",
    @SerializedName("variantId")
    var variantId: String = "",
    @SerializedName("isLowInStock")
    var isLowInStock: Boolean = false,
    @SerializedName("isAPOBEnabled")
    var isAPOBEnabled: Boolean = false,
    @SerializedName("variantCount")
    var variantCount: Int = -1,
    @SerializedName("variantAttributes")
    var variantAttributes: List<SMEProductAttribute> = emptyList(),
    @SerializedName("productAttributes")
    var productAttributes: List<SMEProductAttribute> = emptyList(),
    @SerializedName("setItems")
    var setItems : ArrayList<SetItemsItem>? = null,
    @SerializedName("category")
    var category : String = "",
) : Serializable
{
    // Builds a new map on each call from the current field values; a name of "Shirt" and a
    // variantDisplayName of "Blue" give prod_name to "Shirt" and variant_name to "Blue", and unset
    // fields give empty strings.
    fun getSecureProps(): HashMap<String,  Serializable> {
        // Only non-null String fields are used, so every value fits the Serializable value type.
        return hashMapOf("prod_name" to name, "variant_name" to variantDisplayName,
        "product_id" to productId,
        "seller_id" to sellerId)
    }
}
