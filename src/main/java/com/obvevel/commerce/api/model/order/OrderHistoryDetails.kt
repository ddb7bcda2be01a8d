/*
 * Holds an order history entry's phase, entity, time and state for Gson JSON mapping.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class OrderHistoryDetails(

        @field:SerializedName("phase")
        val phase: String? = null,

        @field:SerializedName("entityId")
        val entityId: String? = null,

        @field:SerializedName("time")
        val time: String? = null,

        @field:SerializedName("state")
        val state: String? = null
)
