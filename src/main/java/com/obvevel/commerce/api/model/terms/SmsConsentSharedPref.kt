package com.obvevel.commerce.api.model.terms

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * This data class represents the SMS consent details stored in shared preference
 * @param lastReminded date on which user was last reminded
 * @param acceptedDate date on which SMS consent was accepted by the user
 * @param remindedTimes number of times user has been reminded for SMS consent acceptance
 */
data class SmsConsentSharedPref(
    @SerializedName("lastReminded")
    var lastReminded: Date? = null,

    @SerializedName("acceptedDate")
    var acceptedDate: Date? = null,

    @SerializedName("remindedTimes")
    var remindedTimes: Int? = 0
)
