/*
 * Pricing and packaging defaults mapped by Gson: sellingPrice and mrp are Double, moq is an Int,
 * and packagingQuantity stays a String.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class DefaultAttributes(
    @SerializedName("sellingPrice")
    val sellingPrice: Double,
    @SerializedName("unitOfMeasure")
    val unitOfMeasure: String,
    @SerializedName("packagingQuantity")
    val packagingQuantity: String,
    @SerializedName("mrp")
    val mrp: Double,
    @SerializedName("moq")
    val moq: Int,
    @SerializedName("packagingType")
    val packagingType: String
)
