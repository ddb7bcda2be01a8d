/*
 * Gson-mapped body with a required isDelete flag and optional order and seller ids that default to
 * null.
 */
package com.obvevel.commerce.api.model.catalog

import com.google.gson.annotations.SerializedName

data class RepeatOrderPayload (
    @field:SerializedName("isDelete")var isDelete: Boolean,
    @field:SerializedName("orderId")var orderId: String? = null,
    @field:SerializedName("sellerId") var sellerId: String? = null

)
