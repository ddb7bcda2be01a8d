/*
 * Holds four mutable per-status request tallies, each starting at zero.
 */
package com.obvevel.commerce.api.model.sellerslabdiscount

data class SellerSlabDiscountCount(
    var pendingRequest: Int = 0,
    var rejectedRequest: Int = 0,
    var approvedRequest: Int = 0,
    var expiredRequest: Int = 0
)
