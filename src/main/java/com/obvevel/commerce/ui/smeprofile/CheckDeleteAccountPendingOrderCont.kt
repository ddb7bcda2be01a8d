/*
 * Checks for pending orders that block account deletion, off the main thread, then stops the
 * loader and publishes the wrapped response.
 */
package com.obvevel.commerce.ui.smeprofile

import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SMEProfileViewModel.checkDeleteAccountPendingOrderCont() {
    val apiResponse = withContext(Dispatchers.IO) {
        smeRepository.checkDeleteAccountPendingOrder()
    }
    // The loader is cleared only after the repository call returns, so a thrown exception skips
    // this step.
    loader.setLoading(false)
    deleteAccountResult.value = Resource(apiResponse)
}
