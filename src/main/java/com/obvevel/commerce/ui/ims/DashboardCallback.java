/*
 * Callback through which an InventoryDashboardActivity is handed over once it is attached.
 */
package com.obvevel.commerce.ui.ims;

public interface DashboardCallback {
    void onActivityAttached(InventoryDashboardActivity activity);
}
