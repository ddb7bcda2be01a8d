/*
 * Fetches bank details and posts the raw response to addressLazy's holder.
 */
package com.obvevel.commerce.ui.smeprofile

suspend fun SMEProfileViewModel.getBankDetailsCont() {
    val apiResponse = smeRepository.getBankDetails()
    addressLazy.value.postValue(apiResponse)
}
