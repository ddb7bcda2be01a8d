/*
 * Loads details for a shipment id on the IO dispatcher inside the view model's scope, then passes
 * the result on with mutableSettlementState.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import android.support.v4.media.session.h
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

fun SellerBucketsViewModel.getShipmentDetails(shipmentId: String) {
    viewModelScope.launch {
        val data = withContext(Dispatchers.IO) {
            repository.getShipmentDetails(shipmentId)
        }
        h.h(data, mutableSettlementState)
    }
}
