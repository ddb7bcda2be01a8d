/*
 * Maps a JSON object onto Kotlin properties through Gson, with each property tied to its JSON key
 * by SerializedName, so renaming a Kotlin property does not change which key it reads.
 */
package com.obvevel.commerce.api.model.paylater

import com.google.gson.annotations.SerializedName

/**
 * Every parameter has a default, so Kotlin also emits a no-argument constructor that Gson can
 * build the object through. A key missing from the JSON then keeps its default of an empty string
 * or zero, which callers cannot tell apart from a sent empty or zero value. Dates and period units
 * stay raw strings and are not parsed here.
 */
data class ActivateResponse(
	@SerializedName("applicationId")
	var applicationId: String = "",
	@SerializedName("approvedAmount")
	var approvedAmount: Double = 0.00,
	@SerializedName("approvedDate")
	var approvedDate: String = "",
	@SerializedName("expiryPeriod")
	var expiryPeriod: Int = 0,
	@SerializedName("expiryPeriodUnit")
	var expiryPeriodUnit: String = "",
	@SerializedName("fiCode")
	var fiCode: String = "",
	@SerializedName("fiReferenceId")
	var fiReferenceId: String = "",
	@SerializedName("higherLimitOnInvoiceUtilization")
	var higherLimitOnInvoiceUtilization: Double = 0.0,
	@SerializedName("id")
	var id: String = "",
	@SerializedName("lowerLimitOnInvoiceUtilization")
	var lowerLimitOnInvoiceUtilization: Double = 0.0,
	@SerializedName("noOfInvoicePerWeek")
	var noOfInvoicePerWeek: Int = 0,
	@SerializedName("organizationId")
	var organizationId: String = "",
	@SerializedName("processingFee")
	var processingFee: Double = 0.0,
	@SerializedName("productType")
	var productType: String = "",
	@SerializedName("rateOfInterest")
	var rateOfInterest: Double = 0.0,
	@SerializedName("reactivationDate")
	var reactivationDate: String = "",
	@SerializedName("reactivationPeriod")
	var reactivationPeriod: Int = 0,
	@SerializedName("rejectedDate")
	var rejectedDate: String = "",
	@SerializedName("rejectionReason")
	var rejectionReason: String = "",
	@SerializedName("repaymentPeriod")
	var repaymentPeriod: Int = 0,
	@SerializedName("requestDate")
	var requestDate: String = "",
	@SerializedName("requestedLimitAmount")
	var requestedLimitAmount: Double = 0.0,
	@SerializedName("transactionStatus")
	var transactionStatus: String = ""
)
