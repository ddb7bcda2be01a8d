/*
 * Removes a buy-now promotion: the repository call runs on the IO dispatcher and its result goes,
 * with the view model's PO-save holder, to h.h.
 */
package com.obvevel.commerce.ui.cart.model

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.PromoRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class RemoveBuyNowPromoCoroutine(
    private val viewModel: MultiCartViewModel,
    private val promoRequest: PromoRequest
) {
    suspend operator fun invoke() {
        viewModel.uiState.setLoading(true)
        h.h(withContext(Dispatchers.IO) {
            viewModel.cartRepository.removePromo(promoRequest)
        }, viewModel.poSaveMutable)
        // Reached only after h.h returns, so loading stays raised while it runs.
        viewModel.uiState.setLoading(false)

    }
}
