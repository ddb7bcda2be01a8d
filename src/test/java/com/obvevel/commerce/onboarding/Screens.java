package com.obvevel.commerce.onboarding;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.test.core.app.ApplicationProvider;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.onboarding.OnBoardingLandingActivity;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

/** Reaches the onboarding screens as a user does, and finds views in dialogs too. */
final class Screens {
    private Screens() {
    }

    /**
     * Logs the number in and taps the dashboard's Orders tab, which sends a business that is not
     * verified yet to its onboarding checklist; returns the checklist.
     */
    static OnBoardingLandingActivity landing(String mobile) throws Exception {
        DashboardActivity dashboard = Screen.logIn(mobile).get();
        Screen.tap(Screen.view(dashboard, "bottomNav").findViewById(R.id.tabOrders));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        assertEquals(OnBoardingLandingActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OnBoardingLandingActivity.class, next).setup().get();
    }

    /** Opens the spinner with a tap and taps the row at that position of the list it drops down. */
    static void choose(Spinner spinner, int position) throws Exception {
        Screen.tap(spinner);
        WindowManager manager = ApplicationProvider.getApplicationContext().getSystemService(WindowManager.class);
        List<View> windows = ((ShadowWindowManagerImpl) Shadow.extract(manager)).getViews();
        Screen.waitUntil(() -> list(windows.get(windows.size() - 1)) != null
                && list(windows.get(windows.size() - 1)).getChildCount() > position);
        Screen.tap(list(windows.get(windows.size() - 1)).getChildAt(position));
        // The spinner tells its listener of the choice on the next turn of the main loop.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static ListView list(View view) {
        if (view instanceof ListView && view.isShown()) {
            return (ListView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            ListView found = list(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The user's record on the server, as the onboarding routes keep it (for the test to read). */
    static JsonObject user(StubServer server, String mobile) {
        return server.section("onboarding").getAsJsonObject("users").getAsJsonObject(mobile);
    }

    /** The view with that id in the dialog showing, else in the activity. */
    static <T extends View> T view(Activity activity, String idName) {
        int id = ApplicationProvider.getApplicationContext().getResources()
                .getIdentifier(idName, "id", "com.obvevel.commerce");
        Dialog dialog = ShadowDialog.getLatestDialog();
        T view = dialog != null && dialog.isShowing() ? dialog.findViewById(id) : null;
        return view != null ? view : activity.findViewById(id);
    }
}
