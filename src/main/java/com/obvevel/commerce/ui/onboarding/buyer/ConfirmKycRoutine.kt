package com.obvevel.commerce.ui.onboarding.buyer

import android.support.v4.media.session.h
import com.obvevel.commerce.api.model.onboarding.revamped.KycDetail

/**
 * Confirms [kycDetail] through the view model's repository and hands the response
 * over to [BuyerOnboardingViewModel.customerResultView].
 */
suspend fun confirmKycRoutine(viewModel: BuyerOnboardingViewModel , kycDetail: KycDetail) {
    // Must run in a coroutine; if confirmKyc throws, the exception reaches the caller and
    // customerResult is untouched.
    val response = viewModel.repository.confirmKyc(kycDetail)
    h.h(response, viewModel.customerResultView)
}
