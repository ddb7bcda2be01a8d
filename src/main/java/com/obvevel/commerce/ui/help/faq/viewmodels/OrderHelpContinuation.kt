/*
 * Sends a help request for HelpViewModel, keeping loading true while the repository call runs.
 */
package com.obvevel.commerce.ui.help.faq.viewmodels

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.order.HelpRequest

internal suspend fun HelpViewModel.orderHelpBody(helpRequest: HelpRequest) {
    loading.value = true
    // No withContext here, so this call runs on the caller's dispatcher unless faqRepository.help
    // switches threads itself.
    val response = faqRepository.help(helpRequest)
    loading.value = false
    h.h(response, helpResponse)
}
