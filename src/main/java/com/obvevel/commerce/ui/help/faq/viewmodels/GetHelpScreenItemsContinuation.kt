/*
 * Loads the help-screen items for HelpViewModel on an IO thread, keeping loading true while the
 * repository call runs.
 */
package com.obvevel.commerce.ui.help.faq.viewmodels

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun HelpViewModel.getHelpScreenItemsBody() {
    loading.value = true
    val response = withContext(Dispatchers.IO) {
        faqRepository.fetchHelpScreenItems()
    }
    // The flag is cleared before helpConfig is set, so observers see loading end first and the
    // result second.
    loading.value = false
    helpConfig.value = response
}
