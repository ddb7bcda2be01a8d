/*
 * Request model holding one optional string per sortable field: order, invoice, delivery, return,
 * cancellation, RTO, ticket and pickup dates, plus order value, total value and ordersInTAT. Gson
 * writes each property under the JSON key in its SerializedName. With Gson's default settings,
 * null properties are left out of the JSON, so only the fields that were set reach the request.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals

import com.google.gson.annotations.SerializedName

/**
 * Every property is a nullable var with a null default, so an instance can be built empty and
 * filled in one field at a time.
 */
data class Sortings(
    @SerializedName("orderDate")
    var orderDate: String? = null,

    @SerializedName("invoiceDate")
    var invoiceDate: String? = null,

    @SerializedName("expectedDeliveryDate")
    var expectedDeliveryDate: String? = null,

    @SerializedName("manifestedDate")
    var manifestedDate: String? = null,

    @SerializedName("deliveredDate")
    var deliveredDate: String? = null,

    @SerializedName("returnDeliveredDate")
    var returnDeliveredDate: String? = null,

    @SerializedName("cancelledDate")
    var cancelledDate: String? = null,

    @SerializedName("rtoInitiatedDate")
    var rtoInitiatedDate: String? = null,

    @SerializedName("ticketRaisedDate")
    var ticketRaisedDate: String? = null,

    @SerializedName("returnInitiatedOn")
    var returnInitiatedOn: String? = null,

    @SerializedName("orderValue")
    var orderValue: String? = null,

    @SerializedName("ordersInTAT")
    var ordersInTAT: String? = null,

    @SerializedName("rtoDeliveredDate")
    var rtoDeliveredDate: String? = null,

    @SerializedName("plannedPickupDateRange")
    var plannedPickupDateRange: String? = null,

    @SerializedName("pickedOnDateRange")
    var pickedOnDateRange: String? = null,

    @SerializedName("totalValue")
    var totalValue: String? = null
) {
    /**
     * The labels here differ from two property names: plannedPickupDateRange prints as
     * plannedPickupDate and pickedOnDateRange prints as pickedUpDate, so log text will not match
     * the JSON keys.
     */
    override fun toString(): String {
        return "Sortings(orderDate=$orderDate, invoiceDate=$invoiceDate, expectedDeliveryDate=$expectedDeliveryDate, manifestedDate=$manifestedDate, deliveredDate=$deliveredDate, returnDeliveredDate=$returnDeliveredDate, cancelledDate=$cancelledDate, rtoInitiatedDate=$rtoInitiatedDate, ticketRaisedDate=$ticketRaisedDate, returnInitiatedOn=$returnInitiatedOn, orderValue=$orderValue, ordersInTAT=$ordersInTAT, rtoDeliveredDate=$rtoDeliveredDate, plannedPickupDate=$plannedPickupDateRange, pickedUpDate=$pickedOnDateRange, totalValue=$totalValue)"
    }
}
