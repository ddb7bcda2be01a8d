/*
 * Carries sort choices for Gson mapping, one nullable string per sortable field.
 */
package com.obvevel.commerce.api.model.filter

import com.google.gson.annotations.SerializedName

/**
 * Fields are mutable and stay null until assigned.
 */
data class ModelSorting(
    @SerializedName("inStock")
    var inStock: String? =null,
    @SerializedName("price")
    var price: String? =null,
    @SerializedName("moq")
    var moq: String? =null,
    @SerializedName("productCreatedDate")
    var productCreatedDate:String? =null
)
