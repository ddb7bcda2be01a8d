/*
 * Sends the seller terms choice through the buyer repository off the main thread, then refreshes
 * customer state only on success.
 */
package com.obvevel.commerce.ui.onboarding.seller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class AcceptTncCoroutine(
    private val viewModel: SellerOnboardingViewModel,
    private val accepted: Boolean
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.buyerRepository.acceptSellerTnC(accepted)
        }
        // A failed call posts nothing and triggers no refetch.
        if (response.isSuccess) {
            viewModel.customerLiveData.postValue(response)
            viewModel.fetchCustomer()
        }
    }
}
