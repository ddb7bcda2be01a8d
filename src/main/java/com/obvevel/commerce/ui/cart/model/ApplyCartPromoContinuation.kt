/*
 * Applies a promo to a multi-cart, running the repository call on the utilities' IO dispatcher
 * with loading shown, then hands the response and multiCartResultMutable to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.order.PromoRequestMultiCart
import kotlinx.coroutines.withContext

internal suspend fun applyCartPromo(viewModel: MultiCartViewModel, cart: PromoRequestMultiCart) {
    viewModel.uiState.setLoading(true)
    val response =
        withContext(viewModel.utilities.ioDispatcher) {
            viewModel.cartRepository.applyCartPromo(cart)
        }
    viewModel.uiState.setLoading(false)
    android.support.v4.media.session.h.h(response, viewModel.multiCartResultMutable)

}
