/*
 * Holds package-count and weight bounds mapped by Gson, defaulting to 1 to 2 packages and 1.0 to
 * 30.0 weight.
 */
package com.obvevel.commerce.api.model.config

import com.google.gson.annotations.SerializedName

data class ShipmentConfig(

    @SerializedName("minPackages")
    var minPackages: Int = 1,

    @SerializedName("maxPackages")
    var maxPackages: Int = 2,

    @SerializedName("minWeight")
    var minWeight: Double = 1.0,

    @SerializedName("maxWeight")
    var maxWeight: Double = 30.0
)
