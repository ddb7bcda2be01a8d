/*
 * Gson fills this seller page from JSON: a previousLast marker, a seller list that callers must
 * null-check, and a total count.
 */
package com.obvevel.commerce.api.model.sme

import com.google.gson.annotations.SerializedName
import java.util.ArrayList

data class SmeSellerData(
    @SerializedName("previousLast")
    var previousLast: String,
    @SerializedName("sellers")
    var sellers: List<Seller>? = ArrayList(),
    @SerializedName("total")
    var total: Int
)
