/*
 * Sends updatePayload as a bulk inventory update on Dispatchers.IO and hands the response to h.h.
 */
package com.obvevel.commerce.ui.ims.viewmodel

import android.support.v4.media.session.h
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class BulkInventoriesUpdateCoroutine(
    private val viewModel: ImsViewModel,
    private val updatePayload: String
) {
    suspend fun invoke() {
        val response = withContext(Dispatchers.IO) {
            BulkInventoriesUpdateResponseCoroutine(viewModel, updatePayload).invoke()
        }
        // Runs on the caller's dispatcher once withContext has returned.
        h.h(response, viewModel.detailsResponse)
    }
}
