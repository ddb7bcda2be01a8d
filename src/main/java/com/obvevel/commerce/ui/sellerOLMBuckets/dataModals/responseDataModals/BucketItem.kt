/*
 * Gson-mapped, parcelable product line of a seller order, where every server field is nullable.
 * Kotlin @Transient marks selectedCount and isUpdated as transient JVM fields, which Gson skips by
 * default. After parsing, those two fields therefore hold 0 and false.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * One product line of a seller order; selectedCount is the quantity picked in the sheets (the
 * split sheet calls it selectedQuantity).
 */
@Parcelize
data class BucketItem(
    @SerializedName("uuid") var uuid: String? = null,
    @SerializedName("productId") var productId: String? = null,
    @SerializedName("orderId") var orderId: String? = null,
    @SerializedName("variantId") var variantId: String? = null,
    @SerializedName("name") var name: String? = null,
    @SerializedName("imageUrl") var imageUrl: String? = null,
    @SerializedName("skuId") var skuId: String? = null,
    @SerializedName("size") var size: String? = null,
    @SerializedName("hsnCode") var hsnCode: String? = null,
    @SerializedName("quantity") var quantity: Int? = null,
    @SerializedName("price") var price: Double? = null,
    @SerializedName("pricePerPiece") var pricePerPiece: Double? = null,
    @SerializedName("totalPrice") var totalPrice: Double? = null,
    @SerializedName("weight") var weight: Double? = null,
    @Transient @JvmField var selectedCount: Int = 0,
    @Transient var isUpdated: Boolean = false
) : Parcelable {
    /**
     * Has no backing field; reads and writes go straight to selectedCount. It is outside the
     * constructor, so equals, hashCode, copy and the parcel ignore it.
     */
    var selectedQuantity: Int
        get() = selectedCount
        set(value) {
            selectedCount = value
        }
}
