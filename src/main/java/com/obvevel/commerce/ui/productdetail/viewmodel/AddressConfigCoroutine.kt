/*
 * Fetches the address configuration, passes it with onboardingLiveData to h.h, then clears the
 * loading flag.
 */
package com.obvevel.commerce.ui.productdetail.viewmodel

import android.support.v4.media.session.h

suspend fun ProductDetailViewModel.AddressConfigCoroutine(fieldType:String?) {
    // A null fieldType becomes an empty string.
    val addressConfigurationResponse = smeProfileRepository.getAddressConfig(fieldType ?: "")
    h.h(addressConfigurationResponse, onboardingLiveData)
    loadingState.setLoading(false)
}
