/*
 * Models a product as an immutable value with generated equality and copy.
 */
package com.obvevel.commerce.api.model.product

/**
 * Every property defaults to null, so any subset can be passed by name.
 */
data class ProductData(
        val category: String? = null,
        val subCategory: String? = null,
        val description: String? = null,
        val id: String? = null,
        val imageId: String? = null,
        val sku: String? = null,
        val tags: List<String>? = null,
        val title: String? = null,
        val moq: Int? = null,
        val mrp: Int? = null,
        val isSampleAvailable: Boolean? = null,
        val hsn:String?=null,
        val brand: String? = null
)
