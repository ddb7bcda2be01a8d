/*
 * Carries credit-limit and repayment figures from a JSON reply, with each property bound by Gson
 * to the key of the same name.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var with a zero or empty default, so the class has a no-argument constructor
 * and fields can be set after creation; dueDate stays an unparsed string.
 */
data class IndifiSentStatus(
    @SerializedName("approvedAmount")
    var approvedAmount: Double = 0.0,
    @SerializedName("availableLimit")
    var availableLimit: Double = 0.0,
    @SerializedName("dueDate")
    var dueDate: String = "",
    @SerializedName("interest")
    var interest: Double = 0.0,
    @SerializedName("interestAmount")
    var interestAmount: Double = 0.0,
    @SerializedName("invoiceAmount")
    var invoiceAmount: Double = 0.0,
    @SerializedName("totalDue")
    var totalDue: Double = 0.0
)
