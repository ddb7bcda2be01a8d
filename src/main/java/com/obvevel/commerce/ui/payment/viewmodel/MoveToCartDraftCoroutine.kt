/*
 * Sets the loader busy, moves the cart draft on the IO dispatcher through MoveToCartDraftResult,
 * then passes the response and viewModel.genericData to h.h back on the caller's context.
 */
package com.obvevel.commerce.ui.payment.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal class MoveToCartDraftCoroutine(
    private val viewModel: PaymentViewModel,
    private val draftId: String,
) {
    suspend fun run() {
        viewModel.loader.setLoading(true)
        withContext(Dispatchers.IO) {
            MoveToCartDraftResult(
                viewModel,
                draftId
            ).run()
        }.apply {
            h.h(this, viewModel.genericData)
        }
        viewModel.loader.setLoading(false)
    }
}
