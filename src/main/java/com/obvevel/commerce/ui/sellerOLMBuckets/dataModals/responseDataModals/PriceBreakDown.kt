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
    @SerializedName("discountPercent") var discountPercent: Double? = null,
    // The seller's side: charges taken from the gross amount and what is settled.
    @SerializedName("grossAmount") var grossAmount: Double? = null,
    @SerializedName("fixedCharge") var fixedCharge: Double? = null,
    @SerializedName("platformFee") var platformFee: Double? = null,
    @SerializedName("handlingCharge") var handlingCharge: Double? = null,
    @SerializedName("commissionCharge") var commissionCharge: Double? = null,
    @SerializedName("shippingFee") var shippingFee: Double? = null,
    @SerializedName("packagingCharge") var packagingCharge: Double? = null,
    @SerializedName("gstCharge") var gstCharge: Double? = null,
    @SerializedName("hasExtraCharge") var hasExtraCharge: Boolean? = null,
    @SerializedName("tdsAmount") var tdsAmount: Double? = null,
    @SerializedName("settlementAmount") var settlementAmount: Double? = null
) : Parcelable
