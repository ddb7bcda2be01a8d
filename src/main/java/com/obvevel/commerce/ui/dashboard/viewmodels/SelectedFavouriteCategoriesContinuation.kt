/*
 * Fetches favourite categories on the IO dispatcher, stores the L2 and then the L3 lists in
 * favouriteCategories, and publishes the updated model through homeState.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.home.HomeModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun HomeViewModel.fetchSelectedFavouriteCategories(
        model: HomeModel,
        query: String?,
        favIds: String?
    ) {
        // A null query or favIds is sent as an empty string.
        val response =
            withContext(Dispatchers.IO){ repository.getSelectedFavouriteCategoriesFromDynamicURL(query.orEmpty(), favIds.orEmpty())}

        // Cleared first so each call replaces the list; missing data leaves it empty.
        favouriteCategories.clear()
        response.data?.l2_categories?.let { favouriteCategories.addAll(it) }
        response.data?.l3_categories?.let { favouriteCategories.addAll(it) }
        model.selectedCategories = favouriteCategories
        model.dataUri = null
        homeState.value = ApiResponse(model)
    }
