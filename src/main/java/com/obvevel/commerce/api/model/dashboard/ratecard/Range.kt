/*
 * Gson maps a range with min and max bounds and nested child ranges of the same type.
 */
package com.obvevel.commerce.api.model.dashboard.ratecard

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class Range(

    @field:SerializedName("children")
    var children: List<Range> = emptyList(),

    @field:SerializedName("id")
    var id: String = "",

    @field:SerializedName("max")
    var max: Double = 0.0,

    @field:SerializedName("min")
    var min: Double = 0.0,

    @field:SerializedName("title")
    var title: String = ""
) : Parcelable
