/*
 * Holds optional seller profile fields, each nullable and defaulting to null when omitted.
 */
package com.obvevel.commerce.api.model.order

data class SellerDetails(
    val companyName: String? = null,
    val customerName: String? = null,
    val emailId: Any? = null,
    val gstNo: Any? = null,
    val registerAddressList: Any? = null,
    val yearOfEstablishment: Any? = null
)
