/*
 * Callback for opening the advanced filter sheet, passing that sheet instance.
 */
package com.obvevel.commerce.ui.campaign.seller.bottomsheet;

public interface AdvancedFilterOpenListener {
    void onAdvancedFilterOpen(AdvancedFilterBottomSheetDialogFragment selectedFragment);
}
