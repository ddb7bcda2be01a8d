/*
 * Holds one product's details for JSON mapping with Gson. Every field is nullable and defaults to
 * null, so keys missing from the JSON stay null.
 */
package com.obvevel.commerce.api.model.productdetail

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

data class Product(
    val brand: String? = null,
    val category: String? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    val discountPercentage: Double? = null,
    val docs: List<String>? = null,
    val estimatedDispatchTime: String? = null,
    val hsn: String? = null,
    val id: String? = null,
    val imageId: String? = null,
    val isSampleAvailable: Boolean? = null,
    val moq: Int? = null,
    val mrp: Double? = null,
    val sellerId: String? = null,
    val sku: String? = null,
    @SerializedName("specs")
    @Expose
    val specs: Map<String, Any>? = null,
    val state: String? = null,
    val subCategory: String? = null,
    val tags: List<String>? = null,
    val taxPercentage: Double? = null,
    val title: String? = null,
    val type: String? = null
)
