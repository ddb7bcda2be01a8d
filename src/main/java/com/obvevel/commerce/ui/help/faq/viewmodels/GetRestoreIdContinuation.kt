/*
 * Fetches data for a restore id for FAQViewModel on an IO thread, keeping loadingFlag true while
 * the repository call runs.
 */
package com.obvevel.commerce.ui.help.faq.viewmodels

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FAQViewModel.getRestoreIdBody(restoreId: String) {
    loadingFlag.value = true
    // withContext suspends the caller until the IO work returns, so both flag writes run on the
    // calling dispatcher.
    val response = withContext(Dispatchers.IO) {
        faqRepository.getRestoreId(restoreId)
    }
    loadingFlag.value = false

    h.h(response, freshchatResult)
}
