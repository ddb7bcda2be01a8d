/*
 * Two callbacks, each handed the NotificationModel concerned: one for the notification's action
 * and one for a click on it.
 */
package com.obvevel.commerce.ui.dashboard.adapter;

import com.obvevel.commerce.api.model.chatui.NotificationModel;

import org.jetbrains.annotations.NotNull;

public interface NotificationActionListener {
    void onNotificationAction(@NotNull NotificationModel item);

    void onNotificationClick(@NotNull NotificationModel item);
}
