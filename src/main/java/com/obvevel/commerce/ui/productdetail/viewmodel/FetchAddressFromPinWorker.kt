/*
 * Returns addressRepository's pincode lookup ApiResponse as is. fetchAddressFromPin runs this on
 * Dispatchers.IO.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import com.obvevel.commerce.api.model.ApiResponse
import com.obvevel.commerce.api.model.address.PincodeInfo

suspend fun ProductDetailViewModel.fetchAddressFromPinWorker(pincode: String):ApiResponse<PincodeInfo> {
    return addressRepository.fetchAddressFromPinCode(pincode)
}
