/*
 * Editor-action listener, shared as one instance, that reports the action as handled for the IME
 * Done action or an Enter key press.
 */
package com.obvevel.commerce.view.selection;

import android.view.KeyEvent;
import android.widget.TextView;

public final class ImeDoneListener implements TextView.OnEditorActionListener {
    public static final ImeDoneListener INSTANCE = new ImeDoneListener();

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // 6 is IME_ACTION_DONE, 0 is ACTION_DOWN and 66 is KEYCODE_ENTER; with a null event only
        // the Done id returns true.
        boolean shouldConsume = actionId == 6  || ((event != null &&
                                event.getAction() == 0) && event.getKeyCode() == 66);

        return shouldConsume;
    }
}
