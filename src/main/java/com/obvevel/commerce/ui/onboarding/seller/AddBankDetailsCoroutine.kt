/*
 * Saves bank details through the repository and posts the response whatever its outcome, then
 * queues a reload of the stored details.
 */
package com.obvevel.commerce.ui.onboarding.seller

import com.obvevel.commerce.api.model.post.BankDetail
import kotlinx.coroutines.launch

internal class AddBankDetailsCoroutine(
    private val viewModel: SellerOnboardingViewModel,
    private val detail: BankDetail
) {
    suspend operator fun invoke() {
        val response = viewModel.repository.updateBankDetails(detail)
        viewModel.bankAccountLiveData.postValue(response)
        // This runs as a separate launch, so invoke returns without waiting for the reload.
        viewModel.launch {
            GetBankDetailsCoroutine(viewModel).invoke()
        }
    }
}
