/*
 * Sends the business category payload through the repository's updateBusinessPreference; its
 * result is dropped, so invoke reports nothing back to the caller.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload

class UpdateBusinessCategories(
    private val viewModel: SMEProfileViewModel,
    private val payload: BusinessCategoryPayload
) {
    suspend operator fun invoke() {
       viewModel.smeRepository.updateBusinessPreference(payload)
    }
}
