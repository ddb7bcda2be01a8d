/*
 * Splash-screen work run as a Runnable, with taskId choosing the job. Task 0 runs the root check
 * and records the install referrer. When the installed version and the stored appVersion fail the
 * f.g test, it reports an install or update to MoEngage and analytics and then stores the new
 * version. Any other taskId moves on to the next screen.
 */
package com.obvevel.commerce.ui.splash;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.microsoft.appcenter.crashes.Crashes;
import com.moe.pushlibrary.MoEHelper;
import com.moengage.core.model.AppStatus;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.utils.InstallReferrerKt;
import com.obvevel.commerce.utils.analytics.AnalyticsEvent;
import com.obvevel.commerce.utils.analytics.AnalyticsTracker2;

import java.util.HashMap;

public final class SplashTask implements Runnable {
    /**
     * 0 selects the startup checks; every other value calls proceedToNextScreen.
     */
    public final int taskId;
    public final SplashScreenActivity activity;

    public SplashTask(SplashScreenActivity splashScreenActivity, int i) {
        this.taskId = i;
        this.activity = splashScreenActivity;
    }

    @Override
    public final void run() {
        int i = this.taskId;
        SplashScreenActivity splashScreenActivity = this.activity;
        switch (i) {
            case 0:
                int defaultCode = SplashScreenActivity.DEFAULT_CODE;
                splashScreenActivity.checkRoot();
                Context applicationContext = splashScreenActivity.getApplicationContext();
                // Referrer failures are reported to App Center and do not stop the version check
                // below.
                try {
                    InstallReferrerKt.trackInstallReferrer(applicationContext);
                } catch (Exception e) {
                    Crashes.trackError(e);
                }
                try {
                    // If this package lookup fails, the outer catch returns without reporting or
                    // storing anything.
                    String versionName = applicationContext.getPackageManager().getPackageInfo(SolvApplication.Companion.getInstance().getPackageName(), 0).versionName;
                    String deviceString = Pref.INSTANCE.getDeviceString("appVersion");
                    // report install or update once per new app version
                    if (!ch.qos.logback.core.net.ssl.f.g(versionName, deviceString)) {
                        String eventName = "Install";
                        // In this branch, install versus update is decided from package
                        // timestamps, where differing firstInstallTime and lastUpdateTime mean an
                        // update. For example, 1000 and 5000 give Update, and 1000 and 1000 give
                        // Install.
                        if (ch.qos.logback.core.net.ssl.f.g(deviceString, "")) {
                            boolean isUpdate = false;
                            try {
                                Context context = SolvApplication.appContext;
                                long lastUpdateTime = 0;
                                PackageManager packageManager;
                                PackageInfo packageInfo;
                                // A null context, package manager or package info yields 0 for
                                // both times, which compare equal and count as an install.
                                long firstInstallTime = (context == null || (packageManager = context.getPackageManager()) == null || (packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0)) == null) ? 0 : packageInfo.firstInstallTime;
                                PackageManager updatePackageManager;
                                PackageInfo updatePackageInfo;
                                if (!(context == null || (updatePackageManager = context.getPackageManager()) == null || (updatePackageInfo = updatePackageManager.getPackageInfo(context.getPackageName(), 0)) == null)) {
                                    lastUpdateTime = updatePackageInfo.lastUpdateTime;
                                }
                                if (firstInstallTime != lastUpdateTime) {
                                    isUpdate = true;
                                }
                            } catch (PackageManager.NameNotFoundException notFound) {
                                // On lookup failure isUpdate stays false, so the run is reported
                                // as an install.
                                timber.log.Timber.e(notFound);
                            }
                            if (!isUpdate) {
                                MoEHelper.b(applicationContext).c(AppStatus.INSTALL);
                            } else {
                                MoEHelper.b(applicationContext).c(AppStatus.UPDATE);
                                eventName = "Update";
                            }
                        } else {
                            // Otherwise the run is always reported as an update.
                            MoEHelper.b(applicationContext).c(AppStatus.UPDATE);
                            eventName = "Update";
                        }
                        AnalyticsTracker2 analyticsTracker2 = AnalyticsTracker2.instance;
                        HashMap map = android.support.v4.media.c.f("Version", versionName);
                        // The event carries the stored string as Previous Version next to the new
                        // version.
                        map.put("Previous Version", deviceString);
                        analyticsTracker2.trackAnalyticsEvent(new AnalyticsEvent(eventName, androidx.activity.result.c.e("App ", eventName), map, null, null, null, null, false, map, 504));
                        // User properties are synced after the event has been tracked.
                        analyticsTracker2.syncUserProperties();
                        Pref pref = Pref.INSTANCE;
                        // Only after reporting is the new version stored and
                        // IS_READ_SMS_DIALOGUE_SHOWN reset to false.
                        pref.putDeviceString("appVersion", versionName);
                        pref.putBoolean("IS_READ_SMS_DIALOGUE_SHOWN", false);
                        return;
                    }
                    return;
                } catch (PackageManager.NameNotFoundException ignored) {
                    return;
                }
            default:
                int code = SplashScreenActivity.DEFAULT_CODE;
                // Any taskId other than 0 lands here.
                splashScreenActivity.proceedToNextScreen();
                return;
        }
    }
}
