/*
 * Pairs a checkout id with a promotion code, both defaulting to empty.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class PromoRequestMultiCart (
        @SerializedName("checkoutId")  var checkoutId: String = "",
        @SerializedName("promotionCode")  var promotionCode: String = ""
)
