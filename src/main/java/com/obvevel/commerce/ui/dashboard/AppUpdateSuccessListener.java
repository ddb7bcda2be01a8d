/*
 * Handles the result of a dashboard in-app update check: it records when the check ran, then shows
 * the downloaded-update snackbar, starts an immediate or flexible update flow, or only logs,
 * depending on install status and availability. onSuccess hands the result to startUpdate, which
 * reads staleness and minimum-version thresholds from the shared AppConfig. It uses
 * DashboardActivity's update manager, install state listener and snackbar, and it sends an
 * IN_APP_UPDATE analytics event with the availability, the available code, the stale days and the
 * chosen update type.
 */
package com.obvevel.commerce.ui.dashboard;

import android.content.IntentSender;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.install.model.AppUpdateType;
import com.microsoft.appcenter.analytics.Analytics;
import com.obvevel.commerce.api.model.config.AppConfig;
import com.obvevel.commerce.api.model.config.UpdateConfig;
import com.obvevel.commerce.appstate.Pref;

import java.util.Date;
import java.util.HashMap;

import timber.log.Timber;

public final class AppUpdateSuccessListener implements OnSuccessListener<Object> {
    public final DashboardActivity activity;

    public AppUpdateSuccessListener(DashboardActivity activity) {
        this.activity = activity;
    }

    /**
     * Play Core passes the check result here as Object. Only the intent-sending failure from
     * starting a flow is caught and logged; any other exception, such as a ClassCastException when
     * obj is not an AppUpdateInfo, reaches the caller.
     */
    @Override
    public final void onSuccess(Object obj) {
        try {
            startUpdate(obj);
        } catch (IntentSender.SendIntentException e) {
            Timber.Forest.e(e);
        }
    }

    private void startUpdate(Object obj) throws IntentSender.SendIntentException {
        AppUpdateInfo it = (AppUpdateInfo) obj;
        DashboardActivity dashboardActivity = this.activity;
        Timber.Forest.d("InAppUpdate: Check complete");
        // The check time is saved under "update_check" before any branching, so it is recorded on
        // every successful check, even when no update follows. apply() writes asynchronously, and
        // a null at any step skips the save.
        long time = new Date().getTime();
        SharedPreferences preferences = Pref.INSTANCE.getPreferences();
        if (preferences != null) {
            SharedPreferences.Editor editor = preferences.edit();
            if (editor != null) {
                SharedPreferences.Editor edited = editor.putLong("update_check", time);
                if (edited != null) {
                    edited.apply();
                }
            }
        }
        ch.qos.logback.classic.gaffer.SessionFlags.d = it.availableVersionCode();
        // Install status 11 is checked first and returns early, so that state shows the activity's
        // snackbar instead of starting a new flow or sending analytics.
        if (it.installStatus() == 11) {
            dashboardActivity.showUpdateDownloadedSnackbar();
            return;
        }
        int updateAvailability = it.updateAvailability();
        Timber.Forest.d("InAppUpdate: UpdateAvailability - " + updateAvailability);
        // For availability 0 and 1 nothing is done, not even an analytics event. Every other value
        // builds the event map, starting with the availability.
        if (updateAvailability != 0 && updateAvailability != 1) {
            HashMap hashMap = new HashMap();
            hashMap.put("availability", String.valueOf(updateAvailability));
            if (updateAvailability == 2) {
                AppConfig companion2 = AppConfig.Companion.getSharedInstance();
                UpdateConfig update;
                Integer maxStale;
                // Each threshold falls back when the shared config, its update block or the value
                // itself is missing: 15 days for staleness and 23099 for the minimum version.
                int maxStaleDays = (companion2 == null || (update = companion2.getUpdate()) == null || (maxStale = update.getMaxStale()) == null) ? 15 : maxStale.intValue();
                AppConfig companion3 = AppConfig.Companion.getSharedInstance();
                int minAppVersion = (companion3 == null || (update = companion3.getUpdate()) == null) ? 23099 : update.getMinAppVersion();
                Number number = it.clientVersionStalenessDays();
                // A missing staleness count becomes -1, which never reaches the default limit of
                // 15, so the staleness rule cannot force an immediate update then.
                int staleDays = (number != null ? number : Integer.valueOf(-1)).intValue();
                Timber.Forest.d("InAppUpdate: MinVersion = " + minAppVersion);
                Timber.Forest.d("InAppUpdate: Current Stale = " + staleDays + ",  Max Stale = " + maxStaleDays);
                // Force an immediate update when the installed version is too stale or below the configured minimum
                boolean z = false;
                // Example: stale 20 with limit 15 gives IMMEDIATE. Otherwise a configured minimum
                // of 23150 with available code 23200 also gives IMMEDIATE, but the default 23099
                // fails the greater-than test, so that rule applies only when config raises the
                // minimum. Both rules require IMMEDIATE to be allowed; otherwise FLEXIBLE is
                // chosen.
                if (staleDays >= maxStaleDays && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    z = true;
                } else if (minAppVersion > 23099 && minAppVersion <= it.availableVersionCode() && it.isUpdateTypeAllowed(AppUpdateType.IMMEDIATE)) {
                    z = true;
                }
                int updateType = z ? AppUpdateType.IMMEDIATE : AppUpdateType.FLEXIBLE;
                hashMap.put("available_code", String.valueOf(it.availableVersionCode()));
                hashMap.put("stale", String.valueOf(staleDays));
                hashMap.put("updateType", String.valueOf(updateType));
                // FLEXIBLE can still be disallowed; then no flow starts and the event carries an
                // error entry. The install state listener is registered before the flow starts so
                // that progress reaches the activity. 101 is the request code the activity
                // receives with the flow's result.
                if (it.isUpdateTypeAllowed(updateType)) {
                    dashboardActivity.getAppUpdateManager().registerListener(dashboardActivity.getInstallStateListener());
                    dashboardActivity.getAppUpdateManager().startUpdateFlowForResult(it, updateType, dashboardActivity, 101);
                } else {
                    hashMap.put("error", "Update type not available " + updateType);
                    Timber.Forest.d("Update type not available " + updateType);
                }
                Analytics.trackEvent("IN_APP_UPDATE", hashMap);
            } else if (updateAvailability != 3) {
                Timber.Forest.d("InAppUpdate: No Update Available");
                hashMap.put("error", "Invalid Availability " + updateAvailability);
                Analytics.trackEvent("IN_APP_UPDATE", hashMap);
                Timber.Forest.e("Err! AppUpdate Not available - " + updateAvailability);
                return;
            } else {
                Analytics.trackEvent("IN_APP_UPDATE", hashMap);
                Timber.Forest.d("InAppUpdate: Starting Immediate Update");
                dashboardActivity.getAppUpdateManager().startUpdateFlowForResult(it, AppUpdateType.IMMEDIATE, dashboardActivity, 101);
            }
        }
    }
}
