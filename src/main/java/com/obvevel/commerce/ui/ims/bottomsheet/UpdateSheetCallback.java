/*
 * Callback whose one method receives an ImsInventoryUpdateBottomSheet instance.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

public interface UpdateSheetCallback {

    void onUpdateSheetReady(ImsInventoryUpdateBottomSheet imsInventoryUpdateBottomSheet);

}
