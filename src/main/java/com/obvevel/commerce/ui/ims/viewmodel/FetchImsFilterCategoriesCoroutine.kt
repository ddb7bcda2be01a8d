package com.obvevel.commerce.ui.ims.viewmodel

import android.support.v4.media.session.h

class FetchImsFilterCategoriesCoroutine(
    private val viewModel: ImsViewModel,
    private val categoryCode: String
) {
    suspend fun invoke() {
        // No withContext here, so the fetch starts on the caller's dispatcher.
        val response = viewModel.inventoryRepository.fetchFilterCategories(categoryCode)
        h.h(response, viewModel.listResponse)
    }
}
