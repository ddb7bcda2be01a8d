/*
 * Gson maps one category's rate card onto these fields: its commission ranges, plus a tax
 * percentage and version values kept as strings.
 */
package com.obvevel.commerce.api.model.dashboard.ratecard

import com.google.gson.annotations.SerializedName

/**
 * Ranges default to an empty list rather than null.
 */
data class CategoriesData(

    @field:SerializedName("id")
    var id: String = "",

    @field:SerializedName("ranges")
    var ranges: List<Range> = emptyList(),

    @field:SerializedName("solvCommissionGstTaxPercentage")
    var solvCommissionGstTaxPercentage: String = "",

    @field:SerializedName("solvCommissionTncVersion")
    var solvCommissionTncVersion: String = "",

    @field:SerializedName("version")
    var version: String = ""
)
