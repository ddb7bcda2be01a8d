/*
 * Raises the loading flag, submits the cart checkout on the caller's dispatcher, and passes the
 * response with multiCartUpdateMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.order.post.PostCartCheckout

internal suspend fun cartCheckout(viewModel: MultiCartViewModel, checkout: PostCartCheckout) {
    viewModel.uiState.setLoading(true)
    val cartCheckoutResponse =
        viewModel.cartRepository.cartCheckout(checkout)

    android.support.v4.media.session.h.h(cartCheckoutResponse, viewModel.multiCartUpdateMutable)
}
