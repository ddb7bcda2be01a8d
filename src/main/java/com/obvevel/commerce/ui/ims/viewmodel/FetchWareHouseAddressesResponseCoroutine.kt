package com.obvevel.commerce.ui.ims.viewmodel

class FetchWareHouseAddressesResponseCoroutine(
    private val viewModel: ImsViewModel,
    private val warehouseId: String
) {
    /**
     * Passes warehouseId straight to fetchWarehouseList without switching dispatcher.
     */
    suspend fun invoke() = viewModel.inventoryRepository.fetchWarehouseList(warehouseId)
}
