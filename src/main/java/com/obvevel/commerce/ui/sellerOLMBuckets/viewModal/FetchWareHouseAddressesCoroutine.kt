/*
 * Loads the warehouse list for a warehouse id on the IO dispatcher, then posts the raw API
 * response, not wrapped in a Resource, to the view model's carrier list.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWareHouseAddressesCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val warehouseId: String
) {
    suspend fun execute() {
        val apiResponse = withContext(Dispatchers.IO) {
            FetchWareHouseAddressesFetchCoroutine(viewModel, warehouseId).execute()
        }
        viewModel.mutableCarrierList.postValue(apiResponse)
    }
}
