package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The amounts of an order for one side (buyer or seller). */
@Parcelize
data class PriceBreakDown(
    @SerializedName("totalAmount") var totalAmount: Double? = null,
    @SerializedName("payableAmount") var payableAmount: Double? = null,
    @SerializedName("discount") var discount: Double? = null,
    @SerializedName("totalDiscount") var totalDiscount: Double? = null,
    @SerializedName("discountAmount") var discountAmount: Double? = null,
    @SerializedName("discountPercent") var discountPercent: Double? = null
) : Parcelable
