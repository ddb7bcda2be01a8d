/*
 * Adds a category fetch to RecentSearchViewModel: product categories load on Dispatchers.IO, then
 * the response and mediaStoreResult are passed to h.h.
 */
package com.obvevel.commerce.ui.search

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun RecentSearchViewModel.getMediaStore() {
    launch {
        val mediaStoreResponse = withContext(Dispatchers.IO) {
            catalogRepository.getProductCategories()
        }
        h.h(mediaStoreResponse, mediaStoreResult)
    }
}
