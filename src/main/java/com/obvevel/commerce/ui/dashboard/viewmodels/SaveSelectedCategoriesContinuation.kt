/*
 * Saves the chosen favourite categories through the catalog repository, then passes the response
 * and favouriteState to h.h.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.favouritecategory.SaveFavouriteCategory

suspend fun HomeViewModel.saveSelectedCategories(saveFavouriteCategory: SaveFavouriteCategory) {
        val response = catalogRepository.saveSelectedCategories(saveFavouriteCategory)
        h.h(response, favouriteState)
    }
