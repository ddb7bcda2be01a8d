/*
 * Fetches the warehouse list for a query and publishes it on the view model's imsListResult.
 */
package com.obvevel.commerce.ui.order.viewmodel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchWareHouseAddresses(
    private val viewModel: OrderViewModel2,
    private val query: String,
) {
    suspend fun run() {
        // The repository call runs on Dispatchers.IO, and run suspends until that call returns.
        val result = withContext(Dispatchers.IO) {
            val callback = FetchWareHouseAddressesBlock(viewModel, query)
            callback.run()
        }
        viewModel.imsListResult.postValue(result)
    }
}
