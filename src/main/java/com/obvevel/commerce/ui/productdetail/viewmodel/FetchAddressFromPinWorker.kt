package com.obvevel.commerce.ui.productdetail.viewmodel

import com.obvevel.commerce.api.model.ApiResponse

/**
 * Switches no dispatcher itself; fetchAddressFromPin runs it on Dispatchers.IO.
 */
suspend fun ProductDetailViewModel.fetchAddressFromPinWorker(pincode: String):ApiResponse {
    return addressRepository.fetchAddressFromPinCode(pincode)
}
