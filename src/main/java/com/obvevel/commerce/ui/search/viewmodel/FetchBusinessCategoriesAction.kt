/*
 * Loads business categories on the caller's coroutine context, with no switch to IO, and posts
 * them to businessCategoryData.
 */
package com.obvevel.commerce.ui.search.viewmodel

class FetchBusinessCategoriesAction(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        val response = viewModel.catalogRepository.getBusinessCategories()
        viewModel.businessCategoryData.postValue(response)
    }
}
