/*
 * Fetches business categories from the catalog repository and posts them to businessCategories
 * with postValue, so any thread may call it.
 */
package com.obvevel.commerce.ui.onboarding.viewmodel

suspend fun NewOnboardingViewModel.fetchBusinessCategoriesContinuation() {
    val result = catalogRepository.getBusinessCategories()
    businessCategories.postValue(result)
}
