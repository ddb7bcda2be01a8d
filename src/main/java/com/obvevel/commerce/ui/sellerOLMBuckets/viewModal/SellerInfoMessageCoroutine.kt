/*
 * Loads client configs for a track number on the IO dispatcher inside the view model's scope, then
 * passes the result on with mutableTicketState.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SellerBucketsViewModel.getSellerInfoMessage(tracknumber: String) {
    viewModelScope.launch {
        val data = withContext(Dispatchers.IO) {
            repository.getClientConfigs(tracknumber)
        }
        h.h(data, mutableTicketState)
    }
}
