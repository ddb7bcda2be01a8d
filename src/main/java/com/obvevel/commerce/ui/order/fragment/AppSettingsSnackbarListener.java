package com.obvevel.commerce.ui.order.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.obvevel.ui.components.snackbar.SnackBarListener;

/**
 * Opens the system settings page for this package from the snackbar's action. Dismissing does
 * nothing.
 */
public final class AppSettingsSnackbarListener implements SnackBarListener {
    public final Activity activity;

    public AppSettingsSnackbarListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onAction() {
        final Context context = this.activity;
        if (context != null) {
            // The package is hard-coded, so this opens the app's own page only while the
            // application id is com.obvevel.commerce.
            final Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.obvevel.commerce"));
            // Starts settings in a new, cleared task instead of on top of this app's stack.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            context.startActivity(intent);
        }
    }

    @Override
    public void onDismiss() {
    }
}
