/*
 * Fetches search suggestions for the typed text and a filter on the IO dispatcher, then posts the
 * repository response to searchSuggestionsData for its observers.
 */
package com.obvevel.commerce.ui.search.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class GetNewSearchSuggestionsAction(
    private val viewModel: SearchViewModel,
    private val searchText: String,
    private val filter: String
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.searchRepository.getNewSearchSuggestion(searchText, filter)
        }
        viewModel.searchSuggestionsData.postValue(response)
    }
}
