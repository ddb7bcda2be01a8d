/*
 * Holds one order's delivery-charge invoice record for Gson, which matches each property to the
 * key in its SerializedName annotation rather than to its Kotlin name, so a property can be
 * renamed but the annotation string must keep matching the JSON.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Every property is var and feeds the generated equals and hashCode, so mutating an instance used
 * as a map key loses it; igst is Any, so Gson stores whatever JSON type arrives, such as a Double
 * for a number.
 */
data class DeliveryChargeInvoiceDetail(
    @SerializedName("applicable")
    var applicable: Boolean,
    @SerializedName("cgst")
    var cgst: Double,
    @SerializedName("deliveryChargeInvoiceAttachment")
    var deliveryChargeInvoiceAttachment: String,
    @SerializedName("deliveryChargeSubTotal")
    var deliveryChargeSubTotal: Double,
    @SerializedName("deliveryChargeTaxInvoiceAttachment")
    var deliveryChargeTaxInvoiceAttachment: String?=null,
    @SerializedName("deliveryChargeTaxPercentage")
    var deliveryChargeTaxPercentage: Double,
    @SerializedName("deliveryChargeTaxTotal")
    var deliveryChargeTaxTotal: Double,
    @SerializedName("deliveryChargeValue")
    var deliveryChargeValue: Double,
    @SerializedName("id")
    var id: String,
    @SerializedName("igst")
    var igst: Any,
    @SerializedName("invoiceNumber")
    var invoiceNumber: String?=null,
    @SerializedName("netDeliveryCharge")
    var netDeliveryCharge: Double,
    @SerializedName("pdfGenerationDate")
    var pdfGenerationDate: String,
    @SerializedName("proformaInvoiceAttachment")
    var proformaInvoiceAttachment: String,
    @SerializedName("proformaInvoiceNumber")
    var proformaInvoiceNumber: String,
    @SerializedName("sgst")
    var sgst: Double,
    @SerializedName("totalDeliveryCharge")
    var totalDeliveryCharge: Double
)
