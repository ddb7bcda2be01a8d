package com.obvevel.commerce.help;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.obvevel.commerce.R;
import com.obvevel.commerce.appstate.Pref;
import com.obvevel.commerce.order.OrdersTest;
import com.obvevel.commerce.testing.Screen;
import com.obvevel.commerce.ui.dashboard.CategoryLevelActivity;
import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.commerce.ui.dashboard.home.adapters.CarouselAdapter;
import com.obvevel.commerce.ui.help.faq.FaqActivity;
import com.obvevel.commerce.ui.order.HelpActivity;
import com.obvevel.commerce.ui.paylater.PayLaterActivateActivity;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;

/** Reads the help part's state on the stub server, and opens the FAQ and Help as a user does. */
final class Help {
    private Help() {
    }

    /** Ravi Provisions, a registered buyer of Apparel with no pay later line yet: it may apply for one. */
    static final String BUYER = "+919800000009";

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

    /**
     * Logs the buyer in and opens Help where the app does: the home's Apparel category, its banner
     * that offers pay later (the third; a finger swipes the carousel to it), the pay later offer's
     * help icon.
     */
    static HelpActivity open() throws Exception {
        DashboardActivity home = Screen.logIn(BUYER).get();
        // The home has asked for the buyer's credit line: it may apply.
        Screen.waitUntil(() -> "APPLY".equals(Pref.getPayLaterActivationStatus()) && Screen.view(home, "categoryName") != null);
        Screen.tap(Screen.scrollTo(Screen.view(home, "categoryName")));
        CategoryLevelActivity category = next(home, CategoryLevelActivity.class);
        RecyclerView[] banners = {null};
        Screen.waitUntil(() -> (banners[0] = carousel(category.getWindow().getDecorView())) != null
                && banners[0].getAdapter().getItemCount() == 4);
        banners[0].scrollToPosition(2);
        Screen.waitUntil(() -> banners[0].findViewHolderForAdapterPosition(2) != null);
        Screen.tap(Screen.scrollTo(banners[0].findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.carouselLayout)));
        PayLaterActivateActivity payLater = next(category, PayLaterActivateActivity.class);
        Screen.tap(Screen.view(payLater, "imgHelp"));
        return next(payLater, HelpActivity.class);
    }

    /** Opens the screen of that class that the activity started, waited for; what it started before is passed over. */
    private static <T extends Activity> T next(Activity activity, Class<T> screen) throws Exception {
        return Robolectric.buildActivity(screen, OrdersTest.started(activity, screen)).setup().get();
    }

    private static RecyclerView carousel(View view) {
        if (view instanceof RecyclerView && ((RecyclerView) view).getAdapter() instanceof CarouselAdapter) {
            return (RecyclerView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            RecyclerView found = carousel(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
