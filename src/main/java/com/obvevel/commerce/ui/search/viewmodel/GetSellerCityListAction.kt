/*
 * Fetches the seller city list on the caller's coroutine context and posts it to sellerCityData.
 */
package com.obvevel.commerce.ui.search.viewmodel

class GetSellerCityListAction(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.searchRepository.getSellerCityList()
        viewModel.sellerCityData.postValue(response)
    }
}
