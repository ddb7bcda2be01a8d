/*
 * Describes a services invoice for an order, linking buyer, seller, order and invoice IDs with
 * audit fields and optional delivery-charge details, all mapped from JSON keys by Gson.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Only deliveryChargeInvoiceDetail and showDeliveryInvoiceLink are nullable with null defaults,
 * and every other property must be passed to the constructor; createdDate and updatedDate stay
 * plain strings rather than parsed dates.
 */
data class SolvServicesInvoice(

    @SerializedName("buyerId") var buyerId: String,

    @SerializedName("createdBy") var createdBy: String,

    @SerializedName("createdDate") var createdDate: String,

    @SerializedName("deliveryChargeInvoiceDetail") var deliveryChargeInvoiceDetail: DeliveryChargeInvoiceDetail? = null,

    @SerializedName("einvoiceCreated") var einvoiceCreated: Boolean,

    @SerializedName("id") var id: String,

    @SerializedName("invoiceId") var invoiceId: String,

    @SerializedName("orderId") var orderId: String,

    @SerializedName("sellerId") var sellerId: String,

    @SerializedName("showDeliveryInvoiceLink") var showDeliveryInvoiceLink: Boolean? = null,

    @SerializedName("updatedBy") var updatedBy: String,

    @SerializedName("updatedDate") var updatedDate: String
)
