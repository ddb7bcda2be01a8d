/*
 * Seller identity for order creation; company name and GST number default to null when omitted.
 */
package com.obvevel.commerce.api.model.purchaseorder.createorder

data class SellerDetails(
    val companyName: String? = null,
    val customerName: String,
    val emailId: Any,
    val gstNo: String? = null,
    val registerAddressList: Any,
    val yearOfEstablishment: Any
)
