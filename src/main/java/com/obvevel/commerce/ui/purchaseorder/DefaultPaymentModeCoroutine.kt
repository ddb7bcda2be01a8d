/*
 * Gets the default payment mode from the purchase-order repository and passes it, with its result
 * holder, to h.h.
 */
package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h

class DefaultPaymentModeCoroutine(
    private val viewModel: PurchaseOrderViewModel
) {
    suspend operator fun invoke() {
        h.h(viewModel.purchaseOrderRepo.getDefaultPaymentMode(), viewModel._defaultPaymentModeResult)

    }

}
