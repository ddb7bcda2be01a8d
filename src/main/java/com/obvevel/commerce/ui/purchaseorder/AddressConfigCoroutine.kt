/*
 * Gets the address config for configKey from the SME profile repository, passes it with the
 * onboarding result holder to h.h, then clears loading.
 */
package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h

class AddressConfigCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val configKey: String
) {
    suspend operator fun invoke() {
        h.h(viewModel.smeProfileRepo.getAddressConfig(configKey), viewModel._onBoardingResult)
        viewModel.loadingHandler.setLoading(false)
    }

}
