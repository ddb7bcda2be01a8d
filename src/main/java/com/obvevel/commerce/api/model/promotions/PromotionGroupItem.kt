/*
 * Gson-mapped group of promotions; the list starts empty when none given.
 */
package com.obvevel.commerce.api.model.promotions

import com.google.gson.annotations.SerializedName

data class PromotionGroupItem(
    @SerializedName("promotions")
    var promotions: List<Promotion> = listOf()
)
