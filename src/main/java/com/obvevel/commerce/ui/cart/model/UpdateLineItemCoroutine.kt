/*
 * Sends a line item change to the cart repository's multi-cart update, then passes the response
 * and sellerOrderMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.ModifyLineItemRequestBody

suspend fun MultiCartViewModel.updateLineItemCoroutine(modifyLineItemRequestBody: ModifyLineItemRequestBody) {
    val apiResponse = cartRepository.updateMultiCartLineItemAsync(modifyLineItemRequestBody)
    h.h(apiResponse, sellerOrderMutable)
}
