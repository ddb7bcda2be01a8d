/*
 * Pairs an order id with a promotion code, both defaulting to empty.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class PromoRequest (
        @SerializedName("orderId")  var orderId: String = "",
        @SerializedName("promotionCode")  var promotionCode: String = ""
)
