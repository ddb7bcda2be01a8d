/*
 * Submits a cancel-order payload in the view model's scope, running the repository call on the IO
 * dispatcher so that the calling thread is not blocked.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import com.obvevel.commerce.ui.sellerOLMBuckets.dataModals.requestDataModals.CancelOrderRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SellerBucketsViewModel.submitCancelOrder(payload: CancelOrderRequest) {
    viewModelScope.launch {
        val result = withContext(Dispatchers.IO) {
            repository.doCancelOrder(payload)
        }

        // Not reached if viewModelScope is cancelled while the call is running.
        h.h(result, mutableManifestState)
    }

}
