package com.obvevel.commerce.ui.catalogRevamped.unit.viewModel

import android.support.v4.media.session.h

// Loads a product's details by its id and publishes the response
suspend fun CatalogueRevampViewModel.getProductDetailCoroutine(productId: String) {
    // No dispatcher switch here, so this runs in the caller's context.
    val result = productDetailRepository.getProductDetailByProductId(productId)
    h.h(result, productDetailLiveData)
}
