/*
 * Reacts to the filter sheet's apply action by marking the dashboard view model as filtered and
 * then reloading inventories through the activity, so the flag is already set when the reload call
 * runs.
 */
package com.obvevel.commerce.ui.ims;

import com.obvevel.commerce.ui.ims.bottomsheet.ImsFilterBottomSheet;

public final class ImsDashboardFilterListener
        implements ImsFilterBottomSheet.OnFilterApplyListener {
    public final InventoryDashboardActivity activity;

    public ImsDashboardFilterListener(
            InventoryDashboardActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public void onApply() {
        activity.getViewModel().setFilterApplied(true);
        activity.loadInventories();
    }
}
