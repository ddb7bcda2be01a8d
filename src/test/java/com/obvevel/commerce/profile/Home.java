package com.obvevel.commerce.profile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;

import com.obvevel.commerce.order.OrdersTest;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.smeprofile.DeleteActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileActivity;
import com.obvevel.commerce.ui.smeprofile.ProfileReviewActivity;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowPopupMenu;

/** Opens the profile and settings screens as the program does: from the signed-in home's drawer, on through their own controls. */
final class Home {
    private Home() {
    }

    /** Logs the number in, opens the drawer and taps its entry (profileMenu, settingsMenu, gstPreferenceMenu, ...); returns the screen it starts. */
    static <T extends Activity> T drawer(String mobile, String entry, Class<T> type) throws Exception {
        DashboardActivity home = Screen.logIn(mobile).get();
        Screen.openDrawer(home);
        return next(home, Screen.scrollTo(Screen.view(home, entry)), type);
    }

    /** Taps the control and returns the screen of that class it starts, running. */
    static <T extends Activity> T next(Activity from, View control, Class<T> type) throws Exception {
        shadowOf(from).clearNextStartedActivities();
        Screen.tap(control);
        return Robolectric.buildActivity(type, OrdersTest.started(from, type)).setup().get();
    }

    /**
     * The profile's form from the drawer's My profile: its preview's Personal details Edit opens it;
     * then the step of that id (stepTwo company, stepThree bank, stepFour preferences), if one is given, is tapped.
     */
    static ProfileActivity profile(String mobile, String step) throws Exception {
        ProfileReviewActivity review = drawer(mobile, "profileMenu", ProfileReviewActivity.class);
        ExpandableListView personal = Screen.view(review, "personalDetailsList");
        Screen.waitUntil(() -> personal.getChildCount() > 0);
        ProfileActivity profile = next(review, Screen.scrollTo(personal.getChildAt(0).findViewById(com.obvevel.commerce.R.id.edit)), ProfileActivity.class);
        if (step != null) {
            Screen.tap(Screen.view(profile, step));
        }
        return profile;
    }

    /** The deletion screens, from the profile form's menu. */
    static DeleteActivity deletion(String mobile) throws Exception {
        ProfileActivity profile = profile(mobile, null);
        shadowOf(profile).clearNextStartedActivities();
        Screen.tap(Screen.view(profile, "menu"));
        Screen.tapMenu(ShadowPopupMenu.getLatestPopupMenu().getMenu().getItem(0));
        return Robolectric.buildActivity(DeleteActivity.class, OrdersTest.started(profile, DeleteActivity.class)).setup().get();
    }
}
