/*
 * Serializable payment fee breakdown read from JSON through Gson, holding the subtotal, tax and
 * totals, the rule that produced the fee, and an optional per-order split keyed by string.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.payment.paymentdetails.CartConvenienceFeeDetails

import java.io.Serializable

data class PaymentFeeDetail(

    @SerializedName("netPaymentFee")
    var netPaymentFee: Double? = null,

    @SerializedName("paymentFeeSubTotal")
    var paymentFeeSubTotal: Double? = null,

    @SerializedName("paymentFeeTaxTotal")
    var paymentFeeTaxTotal: Double,

    @SerializedName("paymentFeeType")
    var paymentFeeType: String,

    @SerializedName("paymentMode")
    var paymentMode: Any,

    @SerializedName("percentageValue")
    var percentageValue: Any,

    @SerializedName("ruleId")
    var ruleId: String,

    @SerializedName("ruleName")
    var ruleName: String,

    @SerializedName("taxPercentage")
    var taxPercentage: Double,

    @SerializedName("totalPaymentFee")
    var totalPaymentFee: Double,

    @SerializedName("onboardingFee")
    var onboardingFee: Boolean = false,

    @SerializedName("paymentFeeOrderWise")
    val paymentFeeOrderWise: Map<String, CartConvenienceFeeDetails>? = null
) : Serializable
