/*
 * Holds a product record in which every property is nullable and defaults to null, so an instance
 * can be built from any subset of its values.
 */
package com.obvevel.commerce.api.model.sme.product

/**
 * Without SerializedName annotations, any JSON mapping matches the property names; createdAt,
 * updatedAt, specs and the tag entries are typed Any, so callers must check their runtime type
 * before use.
 */
data class SmeProductContent(
    val brand: String? = null,
    val category: String? = null,
    val createdAt: Any? = null,
    val deleted: Boolean? = null,
    val description: String? = null,
    val discountPercentage: Int? = null,
    val docs: List<String>? = null,
    val estimatedDispatchTime: String? = null,
    val hsn: String? = null,
    val id: String? = null,
    val imageId: String? = null,
    val isSampleAvailable: Boolean? = null,
    val moq: Int? = null,
    val mrp: Int? = null,
    val sellerId: String? = null,
    val sku: String? = null,
    val specs: Any? = null,
    val state: String? = null,
    val subCategory: String? = null,
    val tags: List<Any>? = null,
    val taxPercentage: Float? = null,
    val title: String? = null,
    val type: String? = null,
    val updatedAt: Any? = null
)
