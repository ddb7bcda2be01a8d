package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The dashboard's in-app update check: the store's stand-in finds no update until the test sets
 * one; a found update downloads and offers a restart, and a stale version forces the update.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Before
    public void noUpdateFoundYet() {
        // The last check's version code is process-wide.
        ch.qos.logback.classic.gaffer.b.d = 0;
    }

    @Test
    public void aFoundUpdateDownloadsAndOffersARestart() throws Exception {
        Dashboard.signIn(Backend.server(), "+919800000441");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        DashboardActivity activity = controller.get();
        FakeAppUpdateManager store = (FakeAppUpdateManager) activity.getAppUpdateManager();
        Dashboard.waitUntil(() -> Pref.getPreferences().getLong("update_check", 0L) > 0L);
        assertFalse(store.isConfirmationDialogVisible());

        store.setUpdateAvailable(23200);
        controller.pause().resume();
        Dashboard.waitUntil(store::isConfirmationDialogVisible);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();

        View root = activity.getWindow().getDecorView();
        Dashboard.waitUntil(() -> Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.restart)) != null);
        assertNotNull(Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.update_downloaded)));
        Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.restart)).performClick();
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void aStaleVersionForcesTheImmediateUpdate() throws Exception {
        Dashboard.signIn(Backend.server(), "+919800000442");
        ActivityController<DashboardActivity> controller = Robolectric.buildActivity(DashboardActivity.class).setup();
        FakeAppUpdateManager store = (FakeAppUpdateManager) controller.get().getAppUpdateManager();
        Dashboard.waitUntil(() -> Pref.getPreferences().getLong("update_check", 0L) > 0L);

        store.setUpdateAvailable(23200);
        store.setClientVersionStalenessDays(20);
        controller.pause().resume();
        Dashboard.waitUntil(store::isImmediateFlowVisible);
        assertFalse(store.isConfirmationDialogVisible());
    }
}
