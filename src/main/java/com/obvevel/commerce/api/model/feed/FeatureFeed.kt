/*
 * Describes one catalogue item in a feed as a Gson-mapped data class in which every property is
 * nullable, so partial JSON still parses.
 */
package com.obvevel.commerce.api.model.feed

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * All parameters default to null, so Kotlin emits a no-arg constructor and any missing JSON key
 * stays null. The values in specs are typed Any, so Gson fills them with nested maps, lists,
 * strings, booleans or Double numbers.
 */
data class FeatureFeed(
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
    @SerializedName("specs") @Expose val specs: Map<String, Any>? = null,
    val state: String? = null,
    val subCategory: String? = null,
    val tags: List<String>? = null,
    val taxPercentage: Double? = null,
    val title: String? = null,
    val type: String? = null,
    val soldBy: String? = null,
    val manufacturerDetail: String? = null,
    val businessType: List<String?>? = null
)
