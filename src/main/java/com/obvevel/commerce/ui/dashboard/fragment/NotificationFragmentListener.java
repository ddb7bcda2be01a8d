/*
 * Callback that receives a NotificationFragment through onNotificationSelected.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

public interface NotificationFragmentListener {
    void onNotificationSelected(NotificationFragment notificationFragment);
}
