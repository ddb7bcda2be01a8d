/*
 * Submits a purchase order through the purchase order repository and passes the response to h.h
 * together with sendOrderMutable.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.purchaseorder.sendpo.SendOrder

/**
 * sendOrder is forwarded alongside isPayNowClicked, the order id.
 */
suspend fun MultiCartViewModel.sendOrderCoroutine(
    sendOrder: SendOrder,
    isPayNowClicked: String
) {
    // isPayNowClicked is passed to the repository unchanged as a String.
    val apiResponse = purchaseOrderRepository.sendPOOrder(sendOrder, isPayNowClicked)
    h.h(apiResponse, sendOrderMutable)
}
