/*
 * Maps a JSON order status chip through Gson, pairing the raw status with its translated text and
 * an integer priority.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class OrderStatusChip(@SerializedName("orderStatus")
                           val orderStatus: String,
                           @SerializedName("translatedOrderStatus")
                           val translatedOrderStatus: String,
                           @SerializedName("priority")
                           val priority: Int
)
