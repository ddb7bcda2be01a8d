/*
 * Holds consent, discount code, opt-out flag and rejection reason. Each field is nullable or
 * defaults to false.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

data class SellerConsentRequest(
    var consent : String?=null,
    var discountCode : String?=null,
    var solvId : String?=null,
    var isOptOut : Boolean = false,
    var reasonForRejection: String?=null
)
