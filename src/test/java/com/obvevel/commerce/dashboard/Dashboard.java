package com.obvevel.commerce.dashboard;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.obvevel.stub.server.StubServer;

/** The calls the dashboard made to the stub server, and the texts it shows. */
final class Dashboard {
    private Dashboard() {
    }

    static boolean called(StubServer server, String method, String path) {
        return server.calls().stream().anyMatch(c -> c.startsWith(method + " ") && c.endsWith(path));
    }

    /** The shown text view in the window that reads text, or null. */
    static TextView text(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText()) && root.isShown()) {
            return (TextView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView found = text(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
