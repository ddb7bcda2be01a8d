/*
 * Holds an organisation's referral code with its id, state, string start and end dates and a
 * maximum usage count.
 */
package com.obvevel.commerce.api.model.referral

import com.google.gson.annotations.SerializedName

/**
 * Strings default to empty, maxUsageCount to zero.
 */
data class ReferralMetadata(
    @SerializedName(value = "endDate")
    var endDate: String = "",

    @SerializedName(value = "id")
    var id: String = "",

    @SerializedName(value = "maxUsageCount")
    var maxUsageCount: Int = 0,

    @SerializedName(value = "orgId")
    var orgId: String = "",

    @SerializedName(value = "referralCode")
    var referralCode: String = "",

    @SerializedName(value = "startDate")
    var startDate: String = "",

    @SerializedName(value = "state")
    var state: String = ""

)
