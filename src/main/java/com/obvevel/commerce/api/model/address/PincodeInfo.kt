/*
 * Gson-mapped location details for a pincode, with empty strings and zero as defaults.
 */
package com.obvevel.commerce.api.model.address

import com.google.gson.annotations.SerializedName

data class PincodeInfo(
    @SerializedName("area") var area: String = "",
    @SerializedName("district") var district: String = "",
    @SerializedName("pincode") var pincode: Int = 0,
    @SerializedName("state") var state: String = ""
) {
    /**
     * Area wins when it is non-empty; e.g. area "" with district "Pune" gives "Pune".
     */
    val city get() = if(area.isEmpty()) district else area
}
