/*
 * Loads a seller profile by id on the IO dispatcher, then passes the response and smeProfileData
 * to h.h back on the caller's context.
 */
package com.obvevel.commerce.ui.search.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun SearchViewModel.smeProfileCoroutine(smeId: String) {
    val response = withContext(Dispatchers.IO) {
        searchRepository.smeProfile(smeId)
    }
    h.h(response, smeProfileData)
}
