/*
 * Sends the chosen search results to be shared through productDetailRepo, passes the response with
 * shareLiveData to h.h, and then turns off the loading state.
 */
package com.obvevel.commerce.ui.sme.profile.viewmodel

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.newsearch.SearchResultData

suspend fun SmeProfileViewModel.postShareProducts(senderWa:String, searchResultData:ArrayList<SearchResultData>) {
    val response = productDetailRepo.postShareProduct(senderWa, searchResultData)
    h.h(response, shareLiveData)
    loadingHandler?.setLoading(false)
}
