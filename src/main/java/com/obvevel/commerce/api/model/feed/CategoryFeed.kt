/*
 * Carries a category's id, image id and name, each nullable and null by default.
 */
package com.obvevel.commerce.api.model.feed

data class CategoryFeed(
    val categoryId: String? = null,
    val image_id: String? = null,
    val name: String? = null
)
