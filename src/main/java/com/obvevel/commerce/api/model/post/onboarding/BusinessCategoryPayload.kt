package com.obvevel.commerce.api.model.post.onboarding

import com.google.gson.annotations.SerializedName

/**
 * Serialized JSON repeats buyWishList's contents under industryType and sellWishList as well.
 */
data class BusinessCategoryPayload(
    @SerializedName("buyWishList")
    val buyWishList: ArrayList<String>
) {
    // Both lists are always the same instance as buyWishList
    @SerializedName("industryType")
    val industryType: ArrayList<String> = buyWishList

    @SerializedName("sellWishList")
    val sellWishList: ArrayList<String> = buyWishList
}
