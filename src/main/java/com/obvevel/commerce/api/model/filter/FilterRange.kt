/*
 * Gives a filter numeric bounds under the gte and lte keys, both defaulting to 0.
 */
package com.obvevel.commerce.api.model.filter

import com.google.gson.annotations.SerializedName

data class FilterRange(

    @SerializedName("gte")
    var gte: Int? = 0,

    @SerializedName("lte")
    var lte: Int? = 0

)
