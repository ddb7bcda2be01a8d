/*
 * Builds an ActivatePayLoad from customerId and sbid, requests pay-later activation, and passes
 * the response with activateMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.paylater.ActivatePayLoad

suspend fun getActivatePayLater(
    viewModel: MultiCartViewModel,
    customerId: String,
    sbid: String,
) {
    val token = ActivatePayLoad(customerId, sbid)
    android.support.v4.media.session.h.h(
        viewModel.cartRepository.getActivatePayLater(token),
        viewModel.activateMutable,
    )
}
