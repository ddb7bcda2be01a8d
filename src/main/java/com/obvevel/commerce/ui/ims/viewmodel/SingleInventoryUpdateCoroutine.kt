/*
 * Sends a single inventoryUpdate on Dispatchers.IO through SingleInventoryUpdateResponseCoroutine
 * and hands the response with viewModel.itemsResponse to h.h.
 */
package com.obvevel.commerce.ui.ims.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SingleInventoryUpdateCoroutine(
    private val viewModel: ImsViewModel,
    private val inventoryUpdate: String
) {
    suspend fun invoke() {
        val response = withContext(Dispatchers.IO) {
            SingleInventoryUpdateResponseCoroutine(
                viewModel,
                inventoryUpdate
            ).invoke()
        }
        // Uses itemsResponse, whereas the bulk path calls the same updateInventory but uses
        // detailsResponse.
        h.h(response, viewModel.itemsResponse)
    }
}
