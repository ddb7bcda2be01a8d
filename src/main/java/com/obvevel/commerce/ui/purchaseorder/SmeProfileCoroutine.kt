package com.obvevel.commerce.ui.purchaseorder

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SmeProfileCoroutine(private val viewModel: PurchaseOrderViewModel, val smeId: String) {

    suspend operator fun invoke() {
        // Only the repo call moves to IO; the result is handed on after returning to the caller's
        // context.
        val result = withContext(Dispatchers.IO) {
            viewModel.smeProfileRepo.smeProfile(smeId)
        }
        // Hands the response and its target LiveData to the shared helper
        h.h(result, viewModel._smeProfileResult)
    }

}
