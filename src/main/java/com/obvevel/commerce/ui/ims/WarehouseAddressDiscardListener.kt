package com.obvevel.commerce.ui.ims

import com.obvevel.commerce.ui.ims.bottomsheet.ImsWareHouseAddressBottomSheet
import com.obvevel.commerce.ui.ims.dialog.ImsChangesDiscardDialog

/**
 * Asked before the warehouse list opens over unsaved edits: discarding drops them and opens the
 * list; continuing keeps editing.
 */
class WarehouseAddressDiscardListener(
    private val dialog: ImsChangesDiscardDialog,
    private val activity: InventoryDashboardActivity,
    private val bottomSheet: ImsWareHouseAddressBottomSheet
) : ImsChangesDiscardDialog.DialogButtonClickListener {
    override fun onDiscard() {
        dialog.dismiss()
        activity.resetPendingUpdates()
        bottomSheet.show(activity.supportFragmentManager, "")
    }

    override fun onContinueEditing() {
        dialog.dismiss()
    }
}
