/*
 * Loads business categories without switching dispatcher and posts the response to the view
 * model's business category data.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

class FetchBusinessCategoriesCoroutine(private val viewModel: CatalogLandingViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.catalogCategoryRepository.getBusinessCategories()
        viewModel.businessCategoryData.postValue(response)
    }
}
