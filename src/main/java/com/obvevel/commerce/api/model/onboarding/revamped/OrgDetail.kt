/*
 * Plain Gson-mapped holder of a customer's id, name and status, each null when absent.
 */
package com.obvevel.commerce.api.model.onboarding.revamped

import com.google.gson.annotations.SerializedName

data class OrgDetail(
    @SerializedName("customerId")
    val customerId: String? = null,
    @SerializedName("customerName")
    val customerName: String? = null,
    @SerializedName("status")
    val status: String? = null
)
