package com.obvevel.commerce.campaign;

import static com.obvevel.commerce.testing.Screen.view;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.ui.dashboard.DashboardActivity;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import org.robolectric.Robolectric;

import java.util.ArrayList;

/** Logs the campaign tests' seller in and finds the parts of its screens. */
public final class Seller {
    private Seller() {
    }

    /** The dashboard that signIn left open, for open to go on from. */
    private static DashboardActivity dashboard;

    /** Logs the seeded seller (Weave Garments, org-1091) in from the launcher; its dashboard stays open. */
    static void signIn(StubServer server) throws Exception {
        dashboard = Screen.logIn("+919800000091").get();
    }

    /**
     * Logs the seller in (or goes on from signIn's dashboard) and taps the entry of the drawer's seller section (sellerCampaignMenu,
     * settlementMenu, ...); returns the screen it starts, running.
     */
    public static <T extends Activity> T open(String menu, Class<T> type) throws Exception {
        return open("+919800000091", menu, type);
    }

    /** As open, for the seller of that phone number. */
    static <T extends Activity> T open(String phone, String menu, Class<T> type) throws Exception {
        DashboardActivity dashboard = Seller.dashboard != null
                && Seller.dashboard.getApplication() == ApplicationProvider.getApplicationContext()
                ? Seller.dashboard : Screen.logIn(phone).get();
        Seller.dashboard = null;
        Screen.openDrawer(dashboard);
        Screen.tap(Screen.scrollTo(view(dashboard, "sellerSectionHeader")));
        Screen.tap(Screen.scrollTo(view(dashboard, menu)));
        Intent next = shadowOf(dashboard).getNextStartedActivity();
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** Waits for the view that reads the text in the root to be shown, and scrolls it onto the screen. */
    static View shown(View root, String text) throws Exception {
        View[] found = new View[1];
        Screen.waitUntil(() -> {
            ArrayList<View> views = new ArrayList<>();
            root.findViewsWithText(views, text, View.FIND_VIEWS_WITH_TEXT);
            found[0] = views.stream().filter(v -> v.isShown() && text.contentEquals(((TextView) v).getText()))
                    .findFirst().orElse(null);
            return found[0] != null;
        });
        return Screen.scrollTo(found[0]);
    }

    /** The row of the list, once laid out and on the screen. */
    static View row(androidx.recyclerview.widget.RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        Screen.waitUntil(() -> list.findViewHolderForAdapterPosition(position) != null
                && list.findViewHolderForAdapterPosition(position).itemView.getGlobalVisibleRect(new Rect()));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The shown fragment of that class, at any depth of the activity's fragments. */
    static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        java.util.ArrayDeque<Fragment> todo = new java.util.ArrayDeque<>(activity.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            Fragment f = todo.pop();
            if (type.isInstance(f) && f.getView() != null) {
                return type.cast(f);
            }
            if (f.isAdded()) {
                todo.addAll(f.getChildFragmentManager().getFragments());
            }
        }
        return null;
    }

    static String text(Activity activity, String idName) {
        TextView view = view(activity, idName);
        return view == null ? null : view.getText().toString();
    }
}
