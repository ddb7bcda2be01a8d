/*
 * Carries one nullable companyType, which Gson serializes under the same key.
 */
package com.obvevel.commerce.api.model.post

import com.google.gson.annotations.SerializedName

data class CompanyDetailsToChange(
    @SerializedName("companyType")
    val companyType: String? = null,


)
