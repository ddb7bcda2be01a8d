package com.obvevel.commerce.ui.ims.viewmodel

class FetchWareHouseAddressesResponseCoroutine(
    private val viewModel: ImsInventoryViewModel,
    private val warehouseId: String?
) {
    /**
     * Passes warehouseId, possibly null, straight to fetchWarehouseList without switching
     * dispatcher.
     */
    suspend fun invoke() = viewModel.inventoryRepository.fetchWarehouseList(warehouseId)
}
