package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** The settlement state of an order and its settlement entries. */
@Parcelize
data class OrderSettlementDetails(
    @SerializedName("settlementStatusCode") var settlementStatusCode: String? = null,
    @SerializedName("sellerSettlementStatusText") var sellerSettlementStatusText: String? = null,
    @SerializedName("settlementType") var settlementType: String? = null,
    @SerializedName("settlementDate") var settlementDate: String? = null,
    @SerializedName("expectedSettlementDate") var expectedSettlementDate: String? = null,
    @SerializedName("modifiedDate") var modifiedDate: String? = null,
    @SerializedName("expectedCollectiveAmount") var expectedCollectiveAmount: Double? = null,
    @SerializedName("settlementDetails") var settlementDetails: ArrayList<SettlementDetail>? = null
) : Parcelable
