/*
 * Pairs the edit terms with an address as one immutable value.
 */
package com.obvevel.commerce.api.model.purchaseorder.sendpo

import com.obvevel.commerce.api.model.sme.profile.Address

data class SendOrder(
    val poEditRequest: POEditRequest,
    val address: Address,
)
