/*
 * Holds one page of SellerDiscount entries, page and element totals and an optional request id,
 * each bound to its JSON key through SerializedName.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import com.google.gson.annotations.SerializedName

data class SellerSlabDiscountSchemeResponse(
        @SerializedName("list")
        var list: List<SellerDiscount> = emptyList(),
        @SerializedName("totalPages")
        var totalPages: Int = 0,
        @SerializedName("totalElements")
        var totalElements: Int = 0,
        @SerializedName("requestId")
        var requestId: String? = null
)
