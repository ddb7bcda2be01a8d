package com.obvevel.commerce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.content.Intent;

import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.base.SolvApplication;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app boots the way the host starts it: the manifest's Application, then the launcher
 * activity, injected through the dependency graph.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void bootsFromTheManifestToTheSplashScreen() throws Exception {
        Backend.server();
        Application app = ApplicationProvider.getApplicationContext();
        assertEquals(SolvApplication.class, app.getClass());
        assertSame(app, SolvApplication.getInstance());

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashScreenActivity.class.getName(), launch.getComponent().getClassName());

        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, launch).setup().get();
        // Injected by the activity component on creation.
        assertNotNull(splash.viewModel);
    }
}
