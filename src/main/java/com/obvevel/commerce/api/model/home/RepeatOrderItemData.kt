/*
 * Holds one item of a repeat order as Gson reads it from JSON.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * Only productName is nullable, and quantity is kept as a string rather than a number.
 */
data class RepeatOrderItemData(
    @SerializedName("productName")var productName : String? = "",
    @SerializedName("quantity")var quantity : String = "",
    @SerializedName("color")var color : String = "",
    @SerializedName("image")var image : String = "",
    @SerializedName("size")var size : String = "",
    @SerializedName("variantId")var variantId : String = "",
)
