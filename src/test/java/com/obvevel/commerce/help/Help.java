package com.obvevel.commerce.help;

import static org.robolectric.Shadows.shadowOf;

import com.google.gson.JsonObject;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;

/** Reads the help part's state on the stub server, and opens the FAQ as a user does. */
final class Help {
    private Help() {
    }

    static JsonObject help(StubServer server) {
        return server.state.getAsJsonObject("help");
    }

    /** Logs the number in and opens the FAQ from the dashboard's drawer. */
    static FaqActivity faq(String mobile) throws Exception {
        DashboardActivity dashboard = Screen.logIn(mobile).get();
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(Screen.view(dashboard, "faqMenu")));
        return Robolectric.buildActivity(FaqActivity.class, shadowOf(dashboard).getNextStartedActivity()).setup().get();
    }
}
