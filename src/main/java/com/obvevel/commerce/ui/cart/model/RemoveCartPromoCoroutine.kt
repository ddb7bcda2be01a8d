/*
 * Removes a promotion from a multi-cart request on the IO dispatcher, then hands the response and
 * the multi-cart save holder to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.PromoRequestMultiCart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveCartPromoCoroutine(
    private val viewModel: MultiCartViewModel,
    private val cart: PromoRequestMultiCart
) {
    suspend operator fun invoke() {
        viewModel.uiState.setLoading(true)
        val response = withContext(Dispatchers.IO) {
            viewModel.cartRepository.removeCartPromo(cart)
        }
        // Loading clears before h.h receives the response, unlike the buy-now variant, where it
        // ends afterwards.
        viewModel.uiState.setLoading(false)
        h.h(response, viewModel.multiCartSaveMutable)

    }
}
