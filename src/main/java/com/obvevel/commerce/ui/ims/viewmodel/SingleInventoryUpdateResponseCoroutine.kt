/*
 * Forwards inventoryUpdate to inventoryRepository.updateInventory, the same call the bulk update
 * uses.
 */
package com.obvevel.commerce.ui.ims.viewmodel

class SingleInventoryUpdateResponseCoroutine(
    private val viewModel: ImsViewModel,
    private val inventoryUpdate: String
) {
    suspend fun invoke() = viewModel.inventoryRepository.updateInventory(inventoryUpdate)
}
