package com.obvevel.commerce.campaign;

import static com.obvevel.commerce.testing.Screen.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

/** Logs the campaign tests' seller in and finds the parts of its screens. */
final class Seller {
    private Seller() {
    }

    /** Logs the seeded seller (Weave Garments, org-1091) in from the launcher; the dashboard is closed. */
    static void signIn(StubServer server) throws Exception {
        Screen.loggedIn("+919800000091");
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
