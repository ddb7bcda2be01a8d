/*
 * Describes one product in an order, with its tax percentage, line items, category fields and
 * advance-payment settings, as a Serializable data class mapped to JSON.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName
import com.obvevel.commerce.api.model.productdetail.detailNew.Attribute

import java.io.Serializable
import java.util.ArrayList

data class Products (

	val hsn : String,
	val itemName : String,
	val notes : Any,
	val productCode : String,
	val createdDate : String,
	val orderId : String,
	val buyerId : String,
	val sellerId : String,
	val type : String,
	val productId : String,
	val taxPercentage : Double,
    val categoryId : String? = null,
	var productSelected: Boolean = false,
	@SerializedName("subCategoryId")
	val subCategoryId : String? = null,
	@SerializedName("categoryType")
	val categoryType : String? = null,
	@SerializedName("categorySubType")
	val categorySubType : String? = null,
	var lineItems : ArrayList<LineItem>,
    val editPrice: Boolean = false,
	@SerializedName("productType")
	val productType: String? = "UNIT",
    @SerializedName("attributes")
    val attributes: ArrayList<Attribute>? = null,
    @SerializedName("advancePaymentRatio")
    var advancePaymentRatio: Double = 0.0,
    @SerializedName("advanceMinVal")
    var  advanceMinVal: Double = 0.0,
    @SerializedName("advanceMaxVal")
    var  advanceMaxVal: Double = 0.0
) : Serializable
