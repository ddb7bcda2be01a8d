/*
 * Reacts to install progress from Play Core for the dashboard's in-app update. Status 2 logs bytes
 * downloaded against the total, status 11 asks DashboardActivity to show its downloaded-update
 * snackbar, and every other status only logs a debug line. The update check handler treats status
 * 11 the same way, so either path can bring up that snackbar.
 */
package com.obvevel.commerce.ui.dashboard;

import com.google.android.play.core.install.InstallState;
import com.google.android.play.core.install.InstallStateUpdatedListener;

import timber.log.Timber;

public final class InstallStateListener implements InstallStateUpdatedListener {
    public final DashboardActivity activity;

    public InstallStateListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onStateUpdate(InstallState it) {
        DashboardActivity dashboardActivity = this.activity;
        switch (it.installStatus()) {
            case 2:
                Timber.Forest.d("InAppUpdate: Downloading = " + it.bytesDownloaded() + " of " + it.totalBytesToDownload());
                return;
            case 11:
                dashboardActivity.showUpdateDownloadedSnackbar();
                return;
            default:
                Timber.Forest.d("InAppUpdate: Nothing to do for $");
                return;
        }
    }
}
