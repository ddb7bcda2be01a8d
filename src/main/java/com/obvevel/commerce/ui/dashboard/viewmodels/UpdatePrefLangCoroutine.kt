/*
 * Sends the language update request to dashboardRepo and posts the reply to languageData for
 * observers.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.config.UpdateLangReq

class UpdatePrefLangCoroutine(
    private val viewModel: DashboardViewModel,
    private val updateLang: UpdateLangReq
) {
    suspend fun run() {
        val result = viewModel.dashboardRepo.updatePrefLang(updateLang)
        viewModel.languageData.postValue(result)
    }
}
