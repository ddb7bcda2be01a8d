/*
 * Fetches a POD download link for a pod id and type on the IO dispatcher, then passes the result
 * on together with mutableLabelResult.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SellerBucketsViewModel.getPodDownloadLink(podId: String, type: String) {
    viewModelScope.launch {
        val data = withContext(Dispatchers.IO) {
            repository.getPodDownloadLink(podId, type)
        }
        h.h(data, mutableLabelResult)
    }
}
