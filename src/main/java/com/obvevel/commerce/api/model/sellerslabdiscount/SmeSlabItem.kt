/*
 * Holds one slab entry with ids, discount code and type, and several numeric fields, each bound to
 * its JSON key and passable as a Parcelable.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

/**
 * Numeric fields default to 0.0 and string fields to null, but every field is nullable, so callers
 * must still handle null values.
 */
@Parcelize
data class SmeSlabItem(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("discountCode")
        val discountCode: String? = null,
        @SerializedName("discountType")
        val discountType: String? = null,
        @SerializedName("discountValue")
        val discountValue: Double? = 0.0,
        @SerializedName("max")
        val max: Double? = 0.0,
        @SerializedName("maxDiscountLimit")
        val maxDiscountLimit: Double? = 0.0,
        @SerializedName("min")
        val min: Double? = 0.0,
        @SerializedName("schemeId")
        val schemeId: String? = null
) : Parcelable
