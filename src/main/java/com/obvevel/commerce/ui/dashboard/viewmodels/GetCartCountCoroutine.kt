/*
 * Fetches the cart count from the repository and posts the response to wishlistCountState.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

class GetCartCountCoroutine(
    private val viewModel: HomeViewModel
) {
    suspend fun execute() {
        val response = viewModel.repository.getCartCount()
        viewModel.wishlistCountState.postValue(response)
    }
}
