/*
 * Forwards updatePayload to inventoryRepository.updateInventory, and the caller picks the
 * dispatcher.
 */
package com.obvevel.commerce.ui.ims.viewmodel

class BulkInventoriesUpdateResponseCoroutine(
    private val viewModel: ImsViewModel,
    private val updatePayload: String
) {
    suspend fun invoke() = viewModel.inventoryRepository.updateInventory(updatePayload)
}
