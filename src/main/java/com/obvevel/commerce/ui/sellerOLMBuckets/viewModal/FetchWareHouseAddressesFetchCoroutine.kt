/*
 * Returns the repository's warehouse list for the given id, on the caller's dispatcher.
 */
package com.obvevel.commerce.ui.sellerOLMBuckets.viewModal

class FetchWareHouseAddressesFetchCoroutine(
    private val viewModel: SellerBucketsViewModel,
    private val warehouseId: String
) {
    suspend fun execute() = viewModel.repository.getWareHouseList(warehouseId)
}
