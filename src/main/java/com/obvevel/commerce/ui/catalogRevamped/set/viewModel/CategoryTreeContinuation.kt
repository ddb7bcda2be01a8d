/*
 * Fetches the category tree for one category id through the set repository.
 */
package com.obvevel.commerce.ui.catalogRevamped.set.viewModel

suspend fun SetRevampViewModel.CategoryTreeContinuation(categoryId: String) =
    setRepository.getCategoryTreeAsync(categoryId)
