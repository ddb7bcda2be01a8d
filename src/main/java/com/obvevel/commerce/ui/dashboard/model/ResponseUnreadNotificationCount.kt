/*
 * Holds three notification counts that Gson reads from JSON.
 */
package com.obvevel.commerce.ui.dashboard.model

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName

@Keep
data class ResponseUnreadNotificationCount(

    @SerializedName("unReadCount")
    val unReadCount: Int,

    @SerializedName("actionableCount")
    val actionableCount: Int,

    @SerializedName("nonActionableCount")
    val nonActionableCount: Int,
)
