package com.obvevel.commerce.ui.ims

import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet
import com.obvevel.commerce.ui.ims.model.WareHouseAddress

/** Shows the picked warehouse on the dashboard and loads its stock, without earlier edits. */
class WarehouseAddressSelectListener(
    private val activity: InventoryDashboardActivity
) : ImsWareHouseAddressBottomSheet.AddressListener {
    override fun onAddressSelected(address: WareHouseAddress) {
        activity.pendingUpdates.clear()
        activity.bindStoreInfo(address)
        activity.loadInventories()
    }
}
