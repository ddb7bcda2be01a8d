/*
 * Gson-mapped paged response: a list of VariantListItem plus totalElements and totalPages; only
 * totalElements is nullable.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class SellerVariantResponse(
    @SerializedName("list")
    var list: List<VariantListItem> = listOf(),
    @SerializedName("totalElements")
    var totalElements: Int? = 0,
    @SerializedName("totalPages")
    var totalPages: Int = 0
)
