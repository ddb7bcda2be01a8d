/*
 * Category and subcategory lists sent as the filters object in CategoryProductSearch and
 * CategorySMESearch.
 */
package com.obvevel.commerce.api.model.product

import com.google.gson.annotations.SerializedName

data class Filters(
    @SerializedName("category")
    val category: List<String>,
    @SerializedName("subCategory")
    val subCategory: List<String>
)
