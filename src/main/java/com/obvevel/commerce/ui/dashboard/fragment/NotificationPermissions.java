/*
 * Holds the runtime notification permission to request and is computed once at class load. It is
 * null before Android 13, so callers must check it.
 */
package com.obvevel.commerce.ui.dashboard.fragment;

import com.obvevel.commerce.utils.CommerceUtils;

import org.jetbrains.annotations.Nullable;

public final class NotificationPermissions {

    @Nullable
    public static final String[] NOTIFICATION_PERMISSIONS = CommerceUtils.INSTANCE.isAndroid13OrLater() ?
            new String[]{"android.permission.POST_NOTIFICATIONS"} : null;
}
