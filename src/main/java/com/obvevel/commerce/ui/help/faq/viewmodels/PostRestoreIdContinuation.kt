/*
 * Posts a value under a restore id for FAQViewModel on an IO thread, keeping loadingFlag true
 * while the repository call runs.
 */
package com.obvevel.commerce.ui.help.faq.viewmodels

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun FAQViewModel.postRestoreIdBody(restoreId: String, value: String) {
    loadingFlag.value = true
    val response = withContext(Dispatchers.IO) {
        faqRepository.postRestoreId(restoreId, value)
    }
    // The flag is cleared before the response is handed on with freshchatDataResult.
    loadingFlag.value = false

    h.h(response, freshchatDataResult)
}
