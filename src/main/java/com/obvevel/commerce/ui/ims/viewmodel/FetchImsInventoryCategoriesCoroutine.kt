/*
 * Fetches inventory categories on the caller's dispatcher and passes them with
 * viewModel.optionsResponse to h.h.
 */
package com.obvevel.commerce.ui.ims.viewmodel

import android.support.v4.media.session.h

class FetchImsInventoryCategoriesCoroutine(
    private val viewModel: ImsViewModel

) {
    suspend fun invoke() {
        val response = viewModel.inventoryRepository.fetchInventoryCategories()
        h.h(response, viewModel.optionsResponse)
    }
}
