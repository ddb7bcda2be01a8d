/*
 * Gets KYC details for configKey from the purchase-order repository and passes them, with the KYC
 * result holder, to h.h.
 */
package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h

class KycDetailsCoroutine(
    private val viewModel: PurchaseOrderViewModel,
    private val configKey: String
) {
    suspend operator fun invoke() {
        h.h(viewModel.purchaseOrderRepo.getKYCDetailsAsync(configKey), viewModel._kycResult)

    }


}
