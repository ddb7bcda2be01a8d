/*
 * Saves an edited variant payload through the product detail repository and passes the response,
 * together with stringLiveData, to h.h without inspecting the payload first.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.ui.catalog.model.EditVariantPayload

class SaveVariantDetailsCoroutine(
    private val viewModel: ProductDetailViewModel,
    private val variantDetails: EditVariantPayload) {
    suspend fun run() {
        val saveVariantPricingDetailsResponse = viewModel.productDetailRepository.saveVariantDetails(variantDetails)
        h.h(saveVariantPricingDetailsResponse, viewModel.stringLiveData)
    }
}
