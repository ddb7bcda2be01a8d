/*
 * Fetches FI order status for the repayment view model, clears loading afterwards and passes the
 * result with payLaterResult to h.h.
 */
package com.obvevel.commerce.ui.paylater.viewmodel

import android.support.v4.media.session.h

suspend fun fiOrderStatus(viewModel: PayLaterRepaymentViewModel, orderId: String) {
    viewModel.loading.value = true
    val data = viewModel.repository.getFiOrderStatus(orderId)
    with (viewModel) {
    loading.value = false
    h.h(data, payLaterResult)
    }

}
