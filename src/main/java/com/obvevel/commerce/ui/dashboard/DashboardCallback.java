/*
 * Single-method contract that hands a DashboardActivity to its implementer.
 */
package com.obvevel.commerce.ui.dashboard;

public interface DashboardCallback {
    void onDashboardEvent(DashboardActivity dashboardActivity);
}
