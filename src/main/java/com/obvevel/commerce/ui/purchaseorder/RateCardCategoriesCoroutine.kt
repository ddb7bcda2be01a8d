/*
 * Fetches rate-card categories and posts them to the categories result; because postValue is used,
 * this can run off the main thread.
 */
package com.obvevel.commerce.ui.purchaseorder

class RateCardCategoriesCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.purchaseOrderRepo.rateCardCategories()
        viewModel._categoriesResult.postValue(response)
    }

}
