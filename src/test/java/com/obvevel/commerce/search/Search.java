package com.obvevel.commerce.search;

import static com.obvevel.commerce.testing.Screen.texts;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

import java.util.ArrayList;
import java.util.List;

/** A signed-in registered buyer on the stub server, and what the screens show. */
final class Search {
    private Search() {
    }

    static void signIn(StubServer server, String mobile) throws Exception {
        Screen.signIn(server, mobile);
        Pref.setOnboardingStatus("REGISTERED");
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
