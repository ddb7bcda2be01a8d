package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.stub.server.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The splash loads the app config and shows its notice; when the config does not allow rooted
 * devices, the root and signature checks run, and on this host (a Linux machine with su on its
 * path, and no signing certificate of the app's) they stop the app with their message.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashTest {

    @Test
    public void showsTheNoticeThenTheChecksBlockTheApp() throws Exception {
        StubServer server = Backend.server();
        JsonObject config = server.state.getAsJsonObject("common").getAsJsonObject("appConfig");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "n-1");
        notice.addProperty("title", "Holiday schedule");
        notice.addProperty("message", "Orders placed today ship on Monday.");
        notice.addProperty("closeable", true);
        config.add("notice", notice);
        config.getAsJsonObject("features").addProperty("runOnRootedDevice", false);
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Screens.waitUntil(() -> Screens.view(splash, "textTitle") != null && Screens.view(splash, "textTitle").isShown());
            assertEquals("Holiday schedule", ((TextView) Screens.view(splash, "textTitle")).getText().toString());

            Screens.view(splash, "btnOk").performClick();
            String rooted = splash.getString(R.string.rooted_device);
            String resigned = splash.getString(R.string.you_are_using_incorrect_build);
            Screens.waitUntil(() -> shows(splash.getWindow().getDecorView(), rooted)
                    || shows(splash.getWindow().getDecorView(), resigned));
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(!splash.isFinishing());
        } finally {
            config.remove("notice");
            config.getAsJsonObject("features").remove("runOnRootedDevice");
        }
    }

    static boolean shows(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
