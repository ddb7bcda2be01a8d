/*
 * Buyer identity for order creation, mapped to JSON by Gson under keys that match each property
 * name.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder.createorderv2

import com.google.gson.annotations.SerializedName

/**
 * Email, address list and establishment year are typed Any, so Gson fills them with whatever
 * structure the JSON holds.
 */
data class BuyerDetails(
	@field:SerializedName("companyName")
	val companyName: String? = null,

	@field:SerializedName("customerName")
	val customerName: String,

	@field:SerializedName("emailId")
	val emailId: Any,

	@field:SerializedName("gstNo")
	val gstNo: String? = null,

	@field:SerializedName("registerAddressList")
	val registerAddressList: Any,

	@field:SerializedName("yearOfEstablishment")
	val yearOfEstablishment: Any
)
