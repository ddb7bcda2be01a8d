package com.obvevel.commerce.ui.dashboard.viewmodels

/**
 * Loads the business categories and posts the response.
 */
suspend fun HomeViewModel.fetchBusinessCategories() {
  val response = catalogRepository.getBusinessCategories()
  // Posted rather than set, so this may run off the main thread.
  bestOffersState.postValue(response)
}
