/*
 * Fetches the group promotions currently available on the IO dispatcher and publishes the list to
 * the view model.
 */
package com.obvevel.commerce.ui.cart.model

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetAvailableGroupPromosCoroutine(
    private val viewModel: MultiCartViewModel
) {
    suspend operator fun invoke() {
        viewModel.uiState.setLoading(true)
        val promoList = withContext(Dispatchers.IO) {
            viewModel.cartRepository.getAvailableGroupPromos()
        }
        // Loading clears before the list is stored, the reverse of the advance-payment loader's
        // order.
        viewModel.uiState.setLoading(false)
        viewModel.promoGroupsMutable.value = promoList
    }
}
