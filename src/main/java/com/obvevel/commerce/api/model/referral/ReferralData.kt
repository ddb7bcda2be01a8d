/*
 * Links a referee organisation to a referrer organisation through a referral code, with an id and
 * a state string.
 */
package com.obvevel.commerce.api.model.referral

import com.google.gson.annotations.SerializedName

/**
 * Every field defaults to empty.
 */
data class ReferralData(
    @SerializedName(value = "id")
    var id: String = "",

    @SerializedName(value = "refereeOrgId")
    var refereeOrgId: String = "",

    @SerializedName(value = "referralCode")
    var referralCode: String = "",

    @SerializedName(value = "referrerOrgId")
    var referrerOrgId: String = "",

    @SerializedName(value = "state")
    var state: String = ""

)
