/*
 * Confirms the seller entity's KYC details on the IO dispatcher, then clears the org customer
 * value, publishes the wrapped response, marks the view model pending and refetches the seller.
 */
package com.obvevel.commerce.ui.onboarding.seller

import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class ConfirmKycCoroutine(
    private val viewModel: SellerOnboardingViewModel,
    private val detail: KycDetail
) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.buyerRepository.confirmSellerEntityKyc(detail)
        }
        // None of these steps checks whether the response succeeded.
        viewModel.orgCustomerLiveData.postValue(null)
        viewModel.wrappedCustomerResult.postValue(Resource(response))
        viewModel.pending = true
        viewModel.fetchSeller()
    }
}
