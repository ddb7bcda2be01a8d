package com.obvevel.commerce.dashboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.testing.Screen;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The dashboard's in-app update check: the store's stand-in finds no update until the test sets
 * one; a found update downloads and offers a restart, a stale version forces the update, and
 * declining an update the config requires closes the app.
 */
@RunWith(RobolectricTestRunner.class)
public class InAppUpdateTest {

    @Before
    public void noUpdateFoundYet() {
        // The last check's version code is process-wide.
        ch.qos.logback.classic.gaffer.SessionFlags.d = 0;
    }

    @Test
    public void aFoundUpdateDownloadsAndOffersARestart() throws Exception {
        ActivityController<DashboardActivity> controller = Screen.logIn("+919800000001");
        DashboardActivity activity = controller.get();
        FakeAppUpdateManager store = (FakeAppUpdateManager) activity.getAppUpdateManager();
        Screen.waitUntil(() -> Pref.getPreferences().getLong("update_check", 0L) > 0L);
        assertFalse(store.isConfirmationDialogVisible());

        // Newer than this build, yet not the lowest version the app config lets run (23200).
        store.setUpdateAvailable(23150);
        controller.pause().resume();
        Screen.waitUntil(store::isConfirmationDialogVisible);
        store.userAcceptsUpdate();
        store.downloadStarts();
        store.downloadCompletes();

        View root = activity.getWindow().getDecorView();
        Screen.waitUntil(() -> Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.restart)) != null);
        assertNotNull(Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.update_downloaded)));
        Screen.tap(Dashboard.text(root, activity.getString(com.obvevel.commerce.R.string.restart)));
        assertTrue(store.isInstallSplashScreenVisible());
    }

    @Test
    public void aStaleVersionForcesTheImmediateUpdate() throws Exception {
        ActivityController<DashboardActivity> controller = Screen.logIn("+919800000001");
        FakeAppUpdateManager store = (FakeAppUpdateManager) controller.get().getAppUpdateManager();
        Screen.waitUntil(() -> Pref.getPreferences().getLong("update_check", 0L) > 0L);

        store.setUpdateAvailable(23150);
        store.setClientVersionStalenessDays(20);
        controller.pause().resume();
        Screen.waitUntil(store::isImmediateFlowVisible);
        assertFalse(store.isConfirmationDialogVisible());
    }

    @Test
    public void decliningARequiredUpdateClosesTheApp() throws Exception {
        ActivityController<DashboardActivity> controller = Screen.logIn("+919800000001");
        DashboardActivity activity = controller.get();
        FakeAppUpdateManager store = (FakeAppUpdateManager) activity.getAppUpdateManager();
        Screen.waitUntil(() -> Pref.getPreferences().getLong("update_check", 0L) > 0L);
        assertFalse(activity.isFinishing());

        // The app config's lowest version allowed to run is out.
        store.setUpdateAvailable(23200);
        controller.pause().resume();
        Screen.waitUntil(store::isImmediateFlowVisible);
        store.userRejectsUpdate();
        // The store hands the declined flow back to the activity as a cancelled result.
        Shadows.shadowOf(activity).callOnActivityResult(101, Activity.RESULT_CANCELED, null);

        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(com.obvevel.commerce.R.string.update_required), ShadowToast.getTextOfLatestToast());
    }
}
