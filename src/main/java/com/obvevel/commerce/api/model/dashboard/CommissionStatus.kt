/*
 * Gson maps a commission status record onto these fields, binding each JSON key to the property of
 * the same name.
 */
package com.obvevel.commerce.api.model.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so a missing key keeps its default: empty strings, and null for
 * categories.
 */
data class CommissionStatus(

    @field:SerializedName("categories")
    var categories: List<String>? = null,

    @field:SerializedName("createdDate")
    var createdDate: String = "",

    @field:SerializedName("id")
    var id: String = "",

    @field:SerializedName("orgId")
    var orgId: String = "",

    @field:SerializedName("solvCommissionTncVersion")
    var solvCommissionTncVersion: String = ""
)
