package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.responseDataModals

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One settlement entry (payment, chargeback or pending remainder) of an order. */
@Parcelize
data class SettlementDetail(
    @SerializedName("settlementId") var settlementId: String? = null,
    @SerializedName("utr") var utr: String? = null,
    @SerializedName("bankName") var bankName: String? = null,
    @SerializedName("failedReason") var failedReason: String? = null,
    @SerializedName("bankAccountNo") var bankAccountNo: String? = null,
    @SerializedName("settlementDate") var settlementDate: String? = null,
    @SerializedName("settlementTimestamp") var settlementTimestamp: Long? = null,
    @SerializedName("customerReferenceNo") var customerReferenceNo: String? = null,
    @SerializedName("orderType") var orderType: String? = null,
    @SerializedName("remarks") var remarks: String? = null,
    @SerializedName("settlementInitiatedDate") var settlementInitiatedDate: String? = null,
    @SerializedName("settlementRemarks") var settlementRemarks: String? = null,
    @SerializedName("settlementAmount") var settlementAmount: Double? = null,
    @SerializedName("settledValue") var settledValue: Double? = null,
    @SerializedName("netSettlementAmount") var netSettlementAmount: Double? = null,
    @SerializedName("utrDate") var utrDate: String? = null,
    @SerializedName("instrumentNumber") var instrumentNumber: String? = null,
    @SerializedName("settlementStatus") var settlementStatus: String? = null,
    @SerializedName("settlementStatusCode") var settlementStatusCode: String? = null,
    @SerializedName("settlementType") var settlementType: String? = null,
    @SerializedName("sellerSettlementStatusText") var sellerSettlementStatusText: String? = null,
    @SerializedName("modifiedDate") var modifiedDate: String? = null,
    @SerializedName("expectedSettlementDate") var expectedSettlementDate: String? = null,
    @SerializedName("pendingAmount") var pendingAmount: Double? = null
) : Parcelable
