/*
 * Holds the optional filter criteria for a seller order-bucket request, shaped for Gson to turn
 * into JSON. Every property is nullable and defaults to null, so a caller sets only the filters it
 * needs. Gson leaves null fields out unless serializeNulls is turned on, so only the filters that
 * were set reach the JSON. Multi-select filters are string lists, single choices are strings,
 * flags are nullable Booleans, and date or value bounds use CommonRange.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

data class Filters(

	@field:SerializedName("cancelledBy")
	var cancelledBy: String? = null,
	@field:SerializedName("cancelledOnDateRange")
	var cancelledOnDateRange: CommonRange? = null,
	@field:SerializedName("cancelledReason")
	var cancelledReason: ArrayList<String>? = null,
	@field:SerializedName("deliveredOnDateRange")
	var deliveredOnDateRange: CommonRange? = null,
	@field:SerializedName("ewayBillStatus")
	var ewayBillStatus: String? = null,
	@field:SerializedName("expectedDeliveryDate")
	var expectedDeliveryDate: CommonRange? = null,
	@field:SerializedName("invoiceDateRange")
	var invoiceDateRange: CommonRange? = null,
	@field:SerializedName("isFtl")
	var isFtl: Boolean? = null,
	@field:SerializedName("isUnderReturnTAT")
	var isUnderReturnTAT: Boolean? = null,
	@field:SerializedName("manifestGeneratedDateRange")
	var manifestGeneratedDateRange: CommonRange? = null,
	@field:SerializedName("manifestId")
	var manifestId: String? = null,
	@field:SerializedName("masterReason")
	var masterReason: ArrayList<String>? = null,
	@field:SerializedName("masterReasonForReturn")
	var masterReasonForReturn: ArrayList<String>? = null,
	@field:SerializedName("subReasonForReturn")
	var subReasonForReturn: ArrayList<String>? = null,
	@field:SerializedName("orderDateRange")
	var orderDateRange: CommonRange? = null,
	@field:SerializedName("returnExpectedDeliveryDate")
	var returnExpectedDeliveryDate: CommonRange? = null,
	@field:SerializedName("returnDeliveryDateRange")
	var returnDeliveryDateRange: CommonRange? = null,
	@field:SerializedName("orderState")
	var orderState: String? = null,
	@field:SerializedName("orderStatus")
	var orderStatus: ArrayList<String>? = null,
	@field:SerializedName("orderType")
	var orderType: ArrayList<String>? = null,
	@field:SerializedName("orderValueRange")
	var orderValueRange: CommonRange? = null,
	@field:SerializedName("ordersInGracePeriod")
	var ordersInGracePeriod: String? = null,
	@field:SerializedName("ordersInTAT")
	var ordersInTAT: ArrayList<String>? = null,
	@field:SerializedName("paymentMode")
	var paymentMode: ArrayList<String>? = null,
	@field:SerializedName("proofsOfDelivery")
	var pod: ArrayList<String>? = null,
	@field:SerializedName("returnDeliveredDateRange")
	var returnDeliveredDateRange: CommonRange? = null,
	@field:SerializedName("returnInitiatedDateRange")
	var returnInitiatedDateRange: CommonRange? = null,
	@field:SerializedName("rtsMarkDateRange")
	var rtsMarkDateRange: CommonRange? = null,
	@field:SerializedName("subReasonReturn")
	var subReasonReturn: String? = null,
	@field:SerializedName("ticketIssueType")
	var ticketIssueType: String? = null,
	@field:SerializedName("ticketRaisedDateRange")
	var ticketRaisedDateRange: CommonRange? = null,
	@field:SerializedName("ticketStatus")
	var ticketStatus: String? = null,
	@field:SerializedName("carrier")
	var carrier: ArrayList<String>? = null,
	@field:SerializedName("manifestedGeneratedDateRange")
	var manifestedGeneratedDateRange: CommonRange? = null,
	@field:SerializedName("rtoInitiatedDateRange")
	var rtoInitiatedDateRange: CommonRange? = null,
	@field:SerializedName("returnCarrier")
	var returnCarrier: ArrayList<String>? = null,
	@field:SerializedName("rtoDeliveryDateRange")
	var rtoDeliveryDateRange: CommonRange? = null,
	@field:SerializedName("orderTypes")
	var orderTypes: ArrayList<String>? = null,
	@field:SerializedName("applicableOrderType")
	var applicableOrderType: ArrayList<String>? = null,
	@field:SerializedName("returnReason")
	var returnReason: ArrayList<String>? = null,
	@field:SerializedName("plannedPickupDateRange")
	var plannedPickupDateRange: CommonRange? = null,
	@field:SerializedName("pickedOnDateRange")
	var pickedOnDateRange: CommonRange? = null,
	@field:SerializedName("pickupSheetCreationDateRange")
	var pickupSheetCreationDateRange: CommonRange? = null,
	@field:SerializedName("settlementDateRange")
	var settlementDateRange: CommonRange? = null,
	@field:SerializedName("expectedSettlementDateRange")
	var expectedSettlementDateRange: CommonRange? = null,
	@field:SerializedName("settlementStatus")
	var settlementStatus: ArrayList<String>? = null
)
