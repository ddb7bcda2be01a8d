/*
 * Pairs a Count summary with a list of Result entries.
 */
package com.obvevel.commerce.api.model.campaigns.sellermodels

import com.google.gson.annotations.SerializedName

data class CampaignAssociated(

    @SerializedName("summary")
    var summary: Count,

    @SerializedName("result")
    var result: ArrayList<Result>
)
