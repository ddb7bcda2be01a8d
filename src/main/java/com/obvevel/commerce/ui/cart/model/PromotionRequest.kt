/*
 * Request body holding a promotion code and id, serialized by Gson under matching JSON keys.
 */
package com.obvevel.commerce.ui.cart.model

import com.google.gson.annotations.SerializedName

data class PromotionRequest(
    @SerializedName("promotionCode")
    var promotionCode: String = "",

    @SerializedName("promotionId")
    var promotionId: String = ""
)
