/*
 * Drives the splash screen under Robolectric against the stub backend in two flows. The first
 * edits the server's app config by adding a closeable notice and turning off runs on rooted
 * devices. It waits for the notice, dismisses it, then waits for either blocking message, and a
 * finally block removes both edits. The second launches the splash with push extras and takes the
 * dashboard intent from what the splash started. It launches the dashboard with that intent and
 * waits for the order screen to open with the id from the push's JSON argument.
 */
package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Backend;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.order.OlmGraphActivity;
import com.obvevel.commerce.ui.splash.SplashScreenActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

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
        // This is the config object inside the server state, so edits here change what the app
        // loads and must be undone in the finally block.
        JsonObject config = server.state.getAsJsonObject("common").getAsJsonObject("appConfig");
        JsonObject notice = new JsonObject();
        notice.addProperty("id", "n-1");
        notice.addProperty("title", "Holiday schedule");
        notice.addProperty("message", "Orders placed today ship on Monday.");
        notice.addProperty("closeable", true);
        config.add("notice", notice);
        // False makes the splash run both the root and the signature check, and either one can
        // fail first, so the wait below accepts either message.
        config.getAsJsonObject("features").addProperty("runOnRootedDevice", false);
        try {
            SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class).setup().get();
            Screen.waitUntil(() -> Screens.view(splash, "textTitle") != null && Screens.view(splash, "textTitle").isShown());
            assertEquals("Holiday schedule", ((TextView) Screens.view(splash, "textTitle")).getText().toString());

            Screen.tap(Screens.view(splash, "btnOk"));
            String rooted = splash.getString(R.string.rooted_device);
            String resigned = splash.getString(R.string.you_are_using_incorrect_build);
            // The whole decor view is searched because the message is matched by its text alone,
            // wherever in the window it shows.
            Screen.waitUntil(() -> shows(splash.getWindow().getDecorView(), rooted)
                    || shows(splash.getWindow().getDecorView(), resigned));
            // Nothing started and the activity still open means the checks stopped the flow at the
            // message, not at a new screen or a close.
            assertNull(shadowOf(splash).getNextStartedActivity());
            assertTrue(!splash.isFinishing());
        } finally {
            // Undone even when an assertion fails, so later tests in the run do not load this
            // notice and flag.
            config.remove("notice");
            config.getAsJsonObject("features").remove("runOnRootedDevice");
        }
    }

    @Test
    public void aTappedPushOpensTheDashboardAndThenItsOrder() throws Exception {
        Screen.loggedIn("+919800000001");
        Intent push = new Intent(RuntimeEnvironment.getApplication(), SplashScreenActivity.class)
                .putExtra("FROM_PUSH", true)
                .putExtra("notificationType", "PO_CONFIRMED")
                .putExtra("argument", "{\"id\":\"SO-0901\"}");
        SplashScreenActivity splash = Robolectric.buildActivity(SplashScreenActivity.class, push).setup().get();
        Intent[] started = new Intent[1];
        Screen.waitUntil(() -> {
            // Drains every intent started so far; any dashboard intent replaces the kept one, and
            // others leave started[0] unchanged. The one-element array lets the lambda hand its
            // result out.
            for (Intent i = shadowOf(splash).getNextStartedActivity(); i != null; i = shadowOf(splash).getNextStartedActivity()) {
                started[0] = i.getComponent() != null && DashboardActivity.class.getName().equals(i.getComponent().getClassName()) ? i : started[0];
            }
            return started[0] != null;
        });
        Intent next = started[0];

        // The link the push carried waits for the dashboard, which opens it.
        ActivityController<DashboardActivity> opened = Robolectric.buildActivity(DashboardActivity.class, next).setup();
        DashboardActivity dashboard = opened.get();
        Intent[] order = new Intent[1];
        Screen.waitUntil(() -> {
            // Same drain for the dashboard: only an intent for the order screen is kept, so other
            // screens it starts while loading do not end the wait.
            for (Intent i = shadowOf(dashboard).getNextStartedActivity(); i != null; i = shadowOf(dashboard).getNextStartedActivity()) {
                if (i.getComponent() != null && OlmGraphActivity.class.getName().equals(i.getComponent().getClassName())) {
                    order[0] = i;
                }
            }
            return order[0] != null;
        });
        // The id set as the push's "argument" JSON must reach this extra after passing through
        // both the splash and the dashboard.
        assertEquals("SO-0901", order[0].getStringExtra("Order Id"));
        // Closed, so that the dashboard's own loading does not run on into the next test.
        opened.pause().stop().destroy();
    }

    /**
     * Depth-first search of the tree: true for a TextView whose text equals the string exactly,
     * recursing into every child of a ViewGroup. Visibility is not checked, so hidden views also
     * match.
     */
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
