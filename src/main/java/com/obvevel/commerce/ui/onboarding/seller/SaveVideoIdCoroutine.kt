/*
 * Records an uploaded video KYC response through the buyer repository and posts the result only
 * when it succeeds.
 */
package com.obvevel.commerce.ui.onboarding.seller

import com.obvevel.commerce.api.model.onboarding.revamped.VideoUploadResponse

internal class SaveVideoIdCoroutine(
    private val viewModel: SellerOnboardingViewModel,
    private val response: VideoUploadResponse
) {
    suspend operator fun invoke() {
        val result = viewModel.buyerRepository.uploadVideoKyc(response)
        if (result.isSuccess) {
            viewModel.customerLiveData.postValue(result)
        } else {
            viewModel.fetchCustomer()
        }
    }
}
