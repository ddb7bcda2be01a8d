/*
 * Fetches seller details on the caller's dispatcher and passes the response with orderLazy's value
 * to h.h.
 */
package com.obvevel.commerce.ui.smeprofile

import android.support.v4.media.session.h

suspend fun SMEProfileViewModel.fetchSellerRevampDetailsCont() {
    val apiResponse = smeRepository.fetchSellerRevampDetails()
    h.h(apiResponse, orderLazy.value)
}
