/*
 * Loads the address profile, passes it with addressResponse to h.h, then clears the loader.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h

suspend fun SMEProfileViewModel.getAddressProfileCont() {
    val apiResponse = orderRepository.addressProfile()
    h.h(apiResponse, addressResponse)
    loader.setLoading(false)
}
