/*
 * Fetches the dynamic color list from the view model's product detail repository and passes the
 * response, together with setsLiveData, to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h

class DynamicColorListCoroutine(private val viewModel: ProductDetailViewModel) {
    suspend fun run() {
        val getDynamicColoursListResponse = viewModel.productDetailRepository.getDynamicColorList()
        h.h(getDynamicColoursListResponse, viewModel.setsLiveData)
    }
}
