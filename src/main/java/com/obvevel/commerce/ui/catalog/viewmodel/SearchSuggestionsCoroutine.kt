/*
 * Fetches category trees matching a query in the view model's scope, posts them to
 * searchSuggestionsLive and logs them.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import kotlinx.coroutines.launch

fun SelectCategoryViewModel.searchSuggestions(searchQuery: String) {
    launch {
        val result = repository.getCategoryTreeAsync(searchQuery)
        searchSuggestionsLive.postValue(result)
        timber.log.Timber.d(result.toString())
    }
}
