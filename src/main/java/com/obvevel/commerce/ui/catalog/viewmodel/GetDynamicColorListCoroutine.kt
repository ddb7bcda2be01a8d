/*
 * Fetches the dynamic color list in the caller's context and passes it with the view model's sets
 * data to h.h.
 */
package com.obvevel.commerce.ui.catalog.viewmodel

import android.support.v4.media.session.h

class GetDynamicColorListCoroutine(private val viewModel: CatalogLandingViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.productDetailRepository.getDynamicColorList()
        h.h(response, viewModel.setsData)
    }
}
