/*
 * Describes a product return: order, reason and sub-reason.
 */
package com.obvevel.commerce.api.model.productdetail

/**
 * Every field defaults to null, so partial returns can be built.
 */
data class ReturnProduct(
    val orderId: String? = null,
    val reason: String? = null,
    val subReason: String? = null
);
