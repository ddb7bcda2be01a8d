/*
 * Models the convenience-fee record of an order as a Gson target. It maps JSON keys such as _id
 * and _class onto differently named properties, and it has no logic of its own.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * eInvoiceCreated and eInvoiceCreatd read two separate JSON keys that differ only in letter case.
 * convenienceChargeInvoiceDetail and showConvenienceInvoiceLink are nullable and default to null.
 * Every other property has no default and must be passed to the constructor.
 */
data class ConveneanceFeeDetails(
    @SerializedName("buyerId")
    var buyerId: String,
    @SerializedName("_class")
    var classX: String,
    @SerializedName("convenienceChargeInvoiceDetail")
    var convenienceChargeInvoiceDetail: ConvenienceChargeInvoiceDetail? = null,
    @SerializedName("createdBy")
    var createdBy: String,
    @SerializedName("createdDate")
    var createdDate: String,
    @SerializedName("eInvoiceCreated")
    var eInvoiceCreated: Boolean,
    @SerializedName("EInvoiceCreated")
    var eInvoiceCreatd: Boolean,
    @SerializedName("_id")
    var id: String,
    @SerializedName("invoiceId")
    var invoiceId: String,
    @SerializedName("orderId")
    var orderId: String,
    @SerializedName("sellerId")
    var sellerId: String,
    @SerializedName("showConvenienceInvoiceLink")
    var showConvenienceInvoiceLink: Boolean? = null,
    @SerializedName("updatedBy")
    var updatedBy: String,
    @SerializedName("updatedDate")
    var updatedDate: String
)
