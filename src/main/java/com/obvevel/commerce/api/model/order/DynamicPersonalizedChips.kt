/*
 * Wraps the order status chip list that Gson reads from orderStatusChipList.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class DynamicPersonalizedChips(
    @SerializedName("orderStatusChipList")
    val orderStatusChipList: List<OrderStatusChip>
)
