/*
 * Sends a GST agreement value for a purchase order number through the purchase order repository,
 * then passes the response and paymentMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h

suspend fun MultiCartViewModel.sendGstAgreedCoroutine(
    poNumber: String,
    isGstAgreed: String
) {
    val apiResponse = purchaseOrderRepository.sendGstAgreed(poNumber, isGstAgreed)
    h.h(apiResponse, paymentMutable)
}
