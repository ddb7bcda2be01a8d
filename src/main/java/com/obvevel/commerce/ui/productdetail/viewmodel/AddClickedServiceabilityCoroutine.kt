/*
 * Suspending ProductDetailViewModel extension that looks up product serviceability for the
 * selected options and pin code, then passes the response and serviceabilityStatus to h.h.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.AddClickedServiceabilityCoroutine(productId: String, priceVariantCode: String, colorName: String,
                             size: String, merchantUuidBySelectedSize: String, payment: String, deliverableAddressPinCode: String) {

    // The repository call runs on Dispatchers.IO, and the caller suspends until it returns.
    val serviceabilityResponse = withContext(Dispatchers.IO) {
        serviceabilityRepository.getProductServiceability(
            productId, priceVariantCode, colorName, size,
            merchantUuidBySelectedSize, payment, deliverableAddressPinCode
        )
    }
    h.h(serviceabilityResponse, serviceabilityStatus)
}
