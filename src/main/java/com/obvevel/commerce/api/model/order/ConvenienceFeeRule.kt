/*
 * One convenience-fee rule for a payment mode, with each property bound by Gson to the JSON key
 * named in its annotation.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

data class ConvenienceFeeRule(@SerializedName("active")var active:Boolean,
                              @SerializedName("convenienceFeeType")var convenienceFeeType:String,
                              @SerializedName("convenienceFeeValue")var convenienceFeeValue:Any,
                              @SerializedName("maxInvoiceValue")var maxInvoiceValue:Any,
                              @SerializedName("minInvoiceValue")var minInvoiceValue:Any,
                              @SerializedName("paymentMode")var paymentMode:String,
                              @SerializedName("ruleName")var ruleName:String)
