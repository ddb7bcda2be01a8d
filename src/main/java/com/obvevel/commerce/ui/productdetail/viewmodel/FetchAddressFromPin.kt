/*
 * Looks up a pincode's address on the IO dispatcher and posts the whole ApiResponse to
 * pincodeLiveData without inspecting it.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ProductDetailViewModel.fetchAddressFromPin(
    pincode: String,
) {
    val result=withContext(Dispatchers.IO){
        fetchAddressFromPinWorker(pincode)
    }
    pincodeLiveData.postValue(result)
}
