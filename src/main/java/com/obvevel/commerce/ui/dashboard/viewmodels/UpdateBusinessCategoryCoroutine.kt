/*
 * Wraps one business category in a single-item buy wish list and sends it through commonRepo.
 */
package com.obvevel.commerce.ui.dashboard.viewmodels

import com.obvevel.commerce.api.model.post.onboarding.BusinessCategoryPayload

class UpdateBusinessCategoryCoroutine(
    private val businessCategory: String,
    private val viewModel: DashboardViewModel
) {
    suspend fun run() {
        val personalDetails = BusinessCategoryPayload(
            buyWishList = arrayListOf(businessCategory)
        )
        // The repository's reply is neither kept nor posted.
        viewModel.commonRepo.updateBusinessCategoryPreference(personalDetails)
    }
}
