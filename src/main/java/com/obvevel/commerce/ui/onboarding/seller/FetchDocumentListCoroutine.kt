/*
 * Loads the document list for the SELLER type on the IO dispatcher and posts the response
 * unchanged to documentsLiveData for observers.
 */
package com.obvevel.commerce.ui.onboarding.seller

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class FetchDocumentListCoroutine(private val viewModel: SellerOnboardingViewModel) {
    suspend operator fun invoke() {
        val response = withContext(Dispatchers.IO) {
            viewModel.buyerRepository.getDocumentList("SELLER")
        }
        viewModel.documentsLiveData.postValue(response)
    }
}
