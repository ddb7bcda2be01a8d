/*
 * Holds one convenience-charge invoice record that Gson maps to and from JSON, binding each
 * property to the key named in its SerializedName annotation. Amounts, tax parts, the percentage
 * and the date all stay strings, so nothing is parsed or computed here.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Four properties (applicable, invoiceNumber and the tax-invoice and proforma attachments) are
 * nullable and default to null. The other fifteen must be passed when Kotlin code builds this
 * class. As a data class, its equality, hashing and copy cover all nineteen properties.
 */
data class ConvenienceChargeInvoiceDetail(
    @SerializedName("applicable") var applicable: Boolean? = null,
    @SerializedName("cgst") var cgst: String,
    @SerializedName("convenienceChargeInvoiceAttachment") var convenienceChargeInvoiceAttachment: String,
    @SerializedName("convenienceChargeTaxInvoiceAttachment") var convenienceChargeTaxInvoiceAttachment: String? = null,
    @SerializedName("igst") var igst: String,
    @SerializedName("invoiceNumber") var invoiceNumber: String? = null,
    @SerializedName("netPaymentFee") var netPaymentFee: String,
    @SerializedName("paymentFeeSubTotal") var paymentFeeSubTotal: String,
    @SerializedName("paymentFeeTaxTotal") var paymentFeeTaxTotal: String,
    @SerializedName("paymentFeeType") var paymentFeeType: String,
    @SerializedName("paymentMode") var paymentMode: String,
    @SerializedName("pdfGenerationDate") var pdfGenerationDate: String,
    @SerializedName("percentageValue") var percentageValue: String,
    @SerializedName("proformaInvoiceAttachment") var proformaInvoiceAttachment: String? = null,
    @SerializedName("proformaInvoiceNumber") var proformaInvoiceNumber: String,
    @SerializedName("ruleId") var ruleId: String,
    @SerializedName("ruleName") var ruleName: String,
    @SerializedName("sgst") var sgst: String,
    @SerializedName("totalPaymentFee") var totalPaymentFee: String
)
