/*
 * Changes a seller's purchase order address on Dispatchers.IO, with the loading flag set around
 * the call. It then reports success to an optional listener and publishes the wrapped response to
 * poEditMutable.
 */
package com.obvevel.commerce.ui.cart.model

import com.obvevel.commerce.api.model.sme.profile.Address
import com.obvevel.commerce.base.model.Resource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun MultiCartViewModel.updatePoAddressCoroutine(
    listener: ((Boolean) -> Unit)?,
    address: Address,
    sellerId: String
) {
    uiState.setLoading(true)
    // withContext returns to the caller's dispatcher once updatePoAddressWorker finishes, so the
    // steps after it run there.
    val apiResponse = withContext(Dispatchers.IO) {
        updatePoAddressWorker(address, sellerId)
    }
    uiState.setLoading(false)
    // The listener gets its result before poEditMutable changes, and a null listener is skipped.
    listener?.invoke(apiResponse.isSuccess)
    poEditMutable.setValue(Resource(apiResponse))
}
