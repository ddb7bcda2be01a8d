/*
 * Holds one product variant from a seller catalogue response as a Gson-mapped data class, with
 * each JSON key bound to a property through its serialized name. Two trailing properties carry
 * client-side state: a transient count and a selection flag.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.AttributeX

/**
 * Not every parameter has a default, so there is no no-argument constructor, and Gson fills
 * instances without running the constructor; the defaults here apply only when Kotlin code builds
 * the object. The transient marker on the backing field makes Gson skip totalCount in both
 * directions. isVariantSelected has no serialized name, so it maps to a key spelled exactly like
 * the property. updatedDate, typed Any, receives whatever JSON shape arrives, for example a string
 * or a number.
 */
data class VariantListItem(
    @SerializedName("category")
    var category: String,
    @SerializedName("createdDate")
    var createdDate: String,
    @SerializedName("description")
    var description: String,
    @SerializedName("hsn")
    var hsn: String,
    @SerializedName("images")
    var images: List<String>,
    @SerializedName("isAPOBEnabled")
    var isAPOBEnabled: Boolean,
    @SerializedName("isActive")
    var isActive: Boolean,
    @SerializedName("isDefault")
    var isDefault: Boolean,
    @SerializedName("isDeleted")
    var isDeleted: Boolean,
    @SerializedName("isLowInStock")
    var isLowInStock: Boolean,
    @SerializedName("name")
    var name: String? = null,
    @SerializedName("primaryImage")
    var primaryImage: String? = null,
    @SerializedName("primaryProductImage")
    var primaryProductImage: String,
    @SerializedName("productAttributes")
    var productAttributes: List<ProductAttribute>,
    @SerializedName("productCode")
    var productCode: String,
    @SerializedName("productId")
    var productId: String,
    @SerializedName("productImages")
    var productImages: List<String>,
    @SerializedName("productType")
    var productType: String,
    @SerializedName("sellerId")
    var sellerId: String,
    @SerializedName("setItems")
    var setItems: List<SetItem>,
    @SerializedName("skuId")
    var skuId: String,
    @SerializedName("state")
    var state: String,
    @SerializedName("subCategory")
    var subCategory: String,
    @SerializedName("subType")
    var subType: String,
    @SerializedName("tags")
    var tags: List<String>,
    @SerializedName("taxPercentage")
    var taxPercentage: Double,
    @SerializedName("type")
    var type: String,
    @SerializedName("updatedDate")
    var updatedDate: Any,
    @SerializedName("variantAttributes")
    var variantAttributes: List<AttributeX>? = null,
    @SerializedName("variantCount")
    var variantCount: Int,
    @SerializedName("variantDisplayName")
    var variantDisplayName: String? = null,
    @SerializedName("variantId")
    var variantId: String,
    @Transient
    var totalCount: Int = 0,
    var isVariantSelected: Boolean = false
)
