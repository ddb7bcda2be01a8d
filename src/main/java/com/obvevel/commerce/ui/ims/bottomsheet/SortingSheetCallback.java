/*
 * Callback whose one method receives an ImsInventorySortingBottomSheet instance.
 */
package com.obvevel.commerce.ui.ims.bottomsheet;

public interface SortingSheetCallback {

    void onSortingSheetReady(ImsInventorySortingBottomSheet sortingSheet);

}
