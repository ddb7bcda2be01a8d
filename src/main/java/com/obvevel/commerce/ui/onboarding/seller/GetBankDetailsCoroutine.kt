/*
 * Reads bank details from the repository and posts them to bankAccountLiveData;
 * AddBankDetailsCoroutine reuses it after saving.
 */
package com.obvevel.commerce.ui.onboarding.seller

internal class GetBankDetailsCoroutine(private val viewModel: SellerOnboardingViewModel) {
    suspend operator fun invoke() {
        val response = viewModel.repository.getBankDetails()
        viewModel.bankAccountLiveData.postValue(response)
    }
}
