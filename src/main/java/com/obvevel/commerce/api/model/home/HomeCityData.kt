/*
 * Holds one home-screen city entry mapped by Gson, with each named field defaulting to an empty
 * string when the JSON omits it.
 */
package com.obvevel.commerce.api.model.home

import com.google.gson.annotations.SerializedName
import kotlin.jvm.Transient

/**
 * sellersList is transient, so Gson skips it by default when reading or writing JSON; it stays
 * null until code sets it.
 */
data class HomeCityData(

    @SerializedName("id") var id: String = "",
    @SerializedName("name") var name: String = "",
    @SerializedName("widgetName") var widgetName: String = "",
    @SerializedName("pincode") var pincode: String = "",
    @SerializedName("image") var image: String = "",
    @SerializedName("shape") var shape: String = "",
    @SerializedName("city") var city: String = "",
    @Transient var sellersList: List<String>? = null
){


}
