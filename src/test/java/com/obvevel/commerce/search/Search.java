package com.obvevel.commerce.search;

import static com.obvevel.commerce.testing.Screen.texts;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import com.obvevel.commerce.testing.Screen;
import com.obvevel.stub.server.StubServer;

import org.robolectric.Robolectric;

import java.util.ArrayList;
import java.util.List;

/** The seeded buyer and seller, the links they open, and what the screens show. */
final class Search {
    /** The seeded registered buyer (Asha Traders, org-1001). */
    static final String BUYER = "+919800000001";
    /** The seeded seller (Weave Garments, org-1091). */
    static final String SELLER = "+919800000091";

    private Search() {
    }

    /**
     * Opens the link as a tapped link does: the launcher takes it and the screens it leads to
     * open, one after another, until the given one; returns that one, running.
     */
    static <T extends Activity> T open(String link, Class<T> screen) throws Exception {
        Application app = ApplicationProvider.getApplicationContext();
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                .setAction(Intent.ACTION_VIEW).setData(Uri.parse(link));
        // What the screens left before the link was tapped.
        while (shadowOf(app).getNextStartedActivity() != null) {
        }
        while (true) {
            Activity shown = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                    .asSubclass(Activity.class), next).setup().get();
            if (screen.isInstance(shown)) {
                return screen.cast(shown);
            }
            Intent[] started = new Intent[1];
            Screen.waitUntil(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null);
            next = started[0];
        }
    }

    /** Whether the app has called this endpoint; path is matched on its start, query left out. */
    static boolean called(StubServer server, String method, String path) {
        return server.calls().stream().anyMatch(c -> c.startsWith(method + " ") && c.contains(path));
    }

    static int id(Activity activity, String idName) {
        return activity.getResources().getIdentifier(idName, "id", "com.obvevel.commerce");
    }

    /** The visible texts of the activity's window and of every fragment shown (sheets included). */
    static List<String> shown(FragmentActivity activity) {
        List<String> out = texts(activity.getWindow().getDecorView());
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            out.addAll(shown(f));
        }
        return out;
    }

    private static List<String> shown(Fragment fragment) {
        List<String> out = new ArrayList<>();
        if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null
                && ((DialogFragment) fragment).getDialog().getWindow() != null) {
            // A sheet's views live in its dialog's own window.
            out.addAll(texts(((DialogFragment) fragment).getDialog().getWindow().getDecorView()));
        }
        if (fragment.isAdded()) {
            for (Fragment child : fragment.getChildFragmentManager().getFragments()) {
                out.addAll(shown(child));
            }
        }
        return out;
    }

    /** The fragment with this tag anywhere in the activity, child fragments included. */
    static Fragment fragment(FragmentActivity activity, String tag) {
        return find(activity.getSupportFragmentManager().getFragments(), tag);
    }

    private static Fragment find(List<Fragment> fragments, String tag) {
        for (Fragment f : fragments) {
            if (tag.equals(f.getTag())) {
                return f;
            }
            if (f.isAdded()) {
                Fragment inner = find(f.getChildFragmentManager().getFragments(), tag);
                if (inner != null) {
                    return inner;
                }
            }
        }
        return null;
    }

    /** Whether some visible text of the screen is this one, letter case aside. */
    static boolean shows(FragmentActivity activity, String text) {
        return shown(activity).stream().anyMatch(t -> t.equalsIgnoreCase(text));
    }

    /**
     * Whether some visible text of the screen is this one; if not, its lists are swiped a step
     * further down, as a finger does (a wait then looks again).
     */
    static boolean showsScrolling(FragmentActivity activity, String text) {
        if (shows(activity, text)) {
            return true;
        }
        scrollDown(activity.getWindow().getDecorView());
        return false;
    }

    private static void scrollDown(View view) {
        if (view instanceof RecyclerView && view.isShown()) {
            view.scrollBy(0, 300);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scrollDown(((ViewGroup) view).getChildAt(i));
        }
    }

    /** The shown text view with exactly this text under view, or null. */
    static TextView find(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
