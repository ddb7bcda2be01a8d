/*
 * Links an order's buyer and seller to its credit-note numbers and attachments, with Gson mapping
 * each property to a JSON key. The three ids must be given when the object is built in Kotlin, and
 * the rest default to null.
 */
package com.obvevel.commerce.api.model.order

import com.google.gson.annotations.SerializedName

/**
 * Gson builds instances without calling this constructor, so a key missing from the JSON leaves
 * its field null, even for the non-null ids.
 */
data class CreditNoteDetails(@SerializedName("buyerId")                                var buyerId:String,
                             @SerializedName("deliveryChargeCreditNoteAttachment")     var deliveryChargeCreditNoteAttachment:String? = null,
                             @SerializedName("deliveryChargeCreditNoteNumber")         var deliveryChargeCreditNoteNumber:String? = null,
                             @SerializedName("invoiceCreditNoteAttachment")            var invoiceCreditNoteAttachment:String? = null,
                             @SerializedName("eCreditNoteAttachment")    var eCreditNoteAttachment: String? = null,
                             @SerializedName("invoiceCreditNoteNumber")                       var invoiceCreditNoteNumber:String? = null,
                             @SerializedName("orderId")                             var orderId:String,
                             @SerializedName("sellerId")                            var sellerId:String,
                                )
