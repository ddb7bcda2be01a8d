/*
 * Models the pay-later dashboard summary: credit amounts plus repayment and transaction lists of
 * TransactionDetail, each field bound to the JSON key in its SerializedName annotation.
 */
package com.obvevel.commerce.api.model.paylater.dashboard

import com.google.gson.annotations.SerializedName

/**
 * Both lists have no default, so Kotlin callers must pass them, while every amount defaults to
 * 0.0.
 */
data class PayLaterDashBoardData (
    @SerializedName("approvedLimit") var approvedLimit : Double = 0.0,
    @SerializedName("availableCreditLimit") var availableCreditLimit : Double = 0.0,
    @SerializedName("disbursalPendingAmount") var disbursalPendingAmount : Double = 0.0,
    @SerializedName("repaymentDetails") var repaymentDetails : List<TransactionDetail>,
    @SerializedName("transactionDetails") var transactionDetails : List<TransactionDetail>,
    @SerializedName("utilizedLimit") var utilizedLimit : Double = 0.0,
    @SerializedName("disbursedAmount") var disbursedAmount : Double = 0.0,
)
