/*
 * Callback whose one method receives an ImsFilterBottomSheet instance.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

public interface FilterBottomSheetCallback {

    void onSheetReady(ImsFilterBottomSheet imsFilterBottomSheet);

}
