/*
 * Pairs a discount code with its slab data, and @Parcelize generates the code that writes it to a
 * Parcel.
 */
package com.obvevel.commerce.api.model.productdetail.detailNew

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.sellerslabdiscount.SmeSlabItem
import kotlinx.parcelize.Parcelize

/**
 * Both fields are nullable but have no defaults, so callers must pass them explicitly.
 */
@Parcelize
data class DiscountDetail(
    @SerializedName("discountCode") val discountCode:String?,
    @SerializedName("discountSlabData") val discountSlabData: SmeSlabItem?

):Parcelable
