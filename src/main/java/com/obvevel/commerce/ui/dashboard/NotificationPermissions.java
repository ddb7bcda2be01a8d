/*
 * Holds the POST_NOTIFICATIONS permission to request on Android 13 and later; on older versions
 * the array is null.
 */
package com.obvevel.commerce.ui.dashboard;

import org.jetbrains.annotations.Nullable;

import com.obvevel.commerce.utils.CommerceUtils;

public final class NotificationPermissions {

    @Nullable
    public static final String[] notificationPermissions = CommerceUtils.instance.isAndroid13OrLater() ? new String[]{"android.permission.POST_NOTIFICATIONS"} : null;
}
