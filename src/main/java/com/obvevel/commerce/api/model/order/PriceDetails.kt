package com.obvevel.commerce.api.model.order

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The totals of a cart or order. */
@Parcelize
data class PriceDetails(
    @SerializedName("subTotal") var subTotal: Double? = null,
    @SerializedName("taxTotal") var taxTotal: Double? = null,
    @SerializedName("grandTotal") var grandTotal: Double? = null,
    @SerializedName("buyerCollectibleTotal") var buyerCollectibleTotal: Double? = null,
    @SerializedName("discountTotal") var discountTotal: Double? = null,
    @SerializedName("taxTotalAfterDiscount") var taxTotalAfterDiscount: Double? = null,
    @SerializedName("totalAmount") var totalAmount: Double? = null,
    @SerializedName("advancePayApplicable") var advancePayApplicable: Boolean? = null,
    @SerializedName("advancePayNowAmountTotal") var advancePayNowAmountTotal: Double? = null,
    @SerializedName("advancePayLaterAmountTotal") var advancePayLaterAmountTotal: Double? = null
) : Parcelable
