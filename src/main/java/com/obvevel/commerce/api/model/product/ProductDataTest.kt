/*
 * Describes a product with typed nested fields; Gson maps defaultVariant under that exact key.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

/**
 * Every property is non-null without a default, so direct construction needs all of them.
 */
data class ProductDataTest(
        val brand: String,
        val category: String,
        val description: String,
        val id: String,
        val imageId: String,
        val moq: Moq,
        val mrp: Mrp,
        val name: String,
        val sellingPrice: SellingPrice,
        val subCategory: String,
        val tags: List<String>,
        val variantAttributes: VariantAttributes,
        @SerializedName("defaultVariant")
        val defaultVariant: DefaultVariant
)
