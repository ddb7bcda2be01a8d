/*
 * City entry that Gson reads from cityName and cityId and Parcelize writes to a Parcel.
 */
package com.obvevel.commerce.api.model.newsearch

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Both flags lack SerializedName, so Gson matches them by field name.
 */
@Parcelize
data class SellerCity(
    @SerializedName("cityName") var cityName: String = "",
    @SerializedName("cityId") var cityId: String = "",
    var selectedCity: Boolean = false,
    var isSelected: Boolean = false
) : Parcelable
