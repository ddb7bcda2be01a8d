package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.post.PersonalDetails

class UpdatePreferenceCoroutine(
    private val viewModel: DashboardViewModel,
    private val firstName: String,
    private val middleName: String,
    private val gender: Int,
    private val lastName: String
) {
    suspend fun run() {
        // The repo call runs on the caller's context and value is set directly, so run() must be
        // called on the main thread.
        viewModel.updatePreferenceResponse.value = viewModel.commonRepo.updatePreference(
            // The payload carries one name, so the parts are joined; gender has no field in it.
            PersonalDetails(
                userName = listOf(firstName, middleName, lastName).filter { it.isNotEmpty() }.joinToString(" ")
            )
        )
    }
}
