/*
 * Snackbar listener that opens this app's system settings page when the snackbar is dismissed; its
 * action callback does nothing.
 */
package com.obvevel.commerce.base.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.obvevel.ui.components.snackbar.SnackBarListener;

public final class SettingsRedirectListener implements SnackBarListener {
    public final Activity activity;

    public SettingsRedirectListener(Activity activity) {
        this.activity = activity;
    }

    @Override // com.obvevel.ui.components.snackbar.SnackBarListener
    public final void onAction() {
    }

    @Override // com.obvevel.ui.components.snackbar.SnackBarListener
    public final void onDismiss() {
        Activity activity = this.activity;
        // Nothing happens without an activity to start the settings screen from.
        if (activity != null) {
            // The package URI is fixed to com.obvevel.commerce, so the settings page is always
            // this app's.
            Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS", Uri.parse("package:com.obvevel.commerce"));
            intent.setFlags(268468224);
            activity.startActivity(intent);
        }
    }
}
