package com.obvevel.commerce.campaign;

import static com.obvevel.commerce.testing.Screen.view;

import android.app.Activity;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.obvevel.commerce.appstate.Pref;
import com.obvevel.stub.server.StubServer;
import com.obvevel.commerce.testing.Screen;

/** Signs the campaign tests' seller in and finds the parts of its screens. */
final class Seller {
    private Seller() {
    }

    static void signIn(StubServer server) throws Exception {
        String mobile = "+919800000002";
        Screen.signIn(server, mobile);
        Pref.putString("KEY_ORG_ID", "org-seller-1");
        Pref.setCategoryId("ecb85a9d-f017-476c-86c4-0ea2fdc3d99d");
        Pref.setOnboardingStatus("SELLER");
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
