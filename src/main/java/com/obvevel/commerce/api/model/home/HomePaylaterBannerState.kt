/*
 * Gson-mapped holder with one nullable string per upper-case status key of a JSON object.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName

/**
 * Every parameter defaults to null, so any status key absent from the response stays null.
 */
data class HomePaylaterBannerState(
    @SerializedName("INCOMPLETE")
    var incomplete: String? = null,
    @SerializedName("PRE_APPROVED")
    var preApproved: String? = null,
    @SerializedName("UNDER_REVIEW")
    var underReview: String? = null,
    @SerializedName("MUTHOOT_APPLY")
    var muthootApply: String? = null,
    @SerializedName("ACTIVATION_DONE")
    var activationDone: String? = null
)
