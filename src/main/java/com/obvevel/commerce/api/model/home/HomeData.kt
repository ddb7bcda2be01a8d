/*
 * Models one JSON record that Gson maps through the @SerializedName keys, and checks through
 * isValid whether the record matches a caller's set of group names.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.catalog.category.ProductCategory

/**
 * Every property has a default, so any key missing from the JSON keeps its empty string, zero,
 * empty list or null. The key listItem fills repeatOrderItemData, and category fills
 * productCategory.
 */
data class HomeData(
    @SerializedName("id") var id:String ="",
    @SerializedName("name")var name:String ="",
    @SerializedName("image")var image:String ="",
    @SerializedName("title")var title:String ="",
    @SerializedName("orderCount")var orderCount:Int =0,
    @SerializedName("productCount")var productCount:Int =0,
    @SerializedName("location")var location:String ="",
    @SerializedName("redirectLink") var redirectLink:String ="",
    @SerializedName("target") val target: List<String>? = null,
    @SerializedName("createdDate") var createdDate:String ="",
    @SerializedName("updatedDate")var updatedDate:String ="",
    @SerializedName("createdBy")var createdBy:String ="",
    @SerializedName("updatedBy")var updatedBy:String ="",
    @SerializedName("description")var description:String ="",
    @SerializedName("orderId") var orderId:String ="",
    @SerializedName("sellerName") var sellerName:String ="",
    @SerializedName("listItem") var repeatOrderItemData: List<RepeatOrderItemData> = emptyList(),
    @SerializedName("sellerId") var sellerId:String ="",
    @SerializedName("range") var range:String ="",
    @SerializedName("widgetName") var widgetName:String ="",
    @SerializedName("offerEndEpoch") var offerEndEpoch:Long =0,
    @SerializedName("termsAndConditionUrl")var termsAndConditionUrl:String?=null,
    @SerializedName("category") var productCategory:ProductCategory? =null,
    @SerializedName("childCategory") var childCategory:String ="",
    ) {
    /**
     * A null or empty target lets the record pass for any groups, including an empty set.
     * Otherwise it passes only if at least one target entry is in customGroups. Example: target
     * [a, b] with groups {b} gives true; with {c} gives false.
     */
    fun isValid(customGroups: HashSet<String>): Boolean {
        if (target == null) return true
        if (target.isEmpty()) return true

        // Matching is exact string equality, and any stops at the first hit.
        return target.any { it in customGroups }
    }
}
