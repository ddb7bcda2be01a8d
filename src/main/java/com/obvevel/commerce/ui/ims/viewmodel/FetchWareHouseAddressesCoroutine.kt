/*
 * Fetches the warehouse list for warehouseId through FetchWareHouseAddressesResponseCoroutine and
 * hands the result with viewModel.filtersResponse to h.h.
 */
package com.obvevel.commerce.ui.ims.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWareHouseAddressesCoroutine(
    private val viewModel: ImsViewModel,
    private val warehouseId: String
) {
    suspend fun invoke() {
        // The fetch runs on Dispatchers.IO, and warehouseId is passed through unchanged.
        val response = withContext(Dispatchers.IO) {
            FetchWareHouseAddressesResponseCoroutine(
                viewModel,
                warehouseId
            ).invoke()
        }
        // Runs after withContext returns, so on the caller's dispatcher rather than on IO.
        h.h(response, viewModel.filtersResponse)
    }
}
