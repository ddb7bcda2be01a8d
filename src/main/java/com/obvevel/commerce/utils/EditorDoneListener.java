/*
 * Runs a stored callback when the keyboard's search action fires, and reports every editor action
 * as handled, search or not.
 */
package com.obvevel.commerce.utils;

import android.view.KeyEvent;
import android.widget.TextView;

import kotlin.jvm.functions.Function0;

public final class EditorDoneListener implements TextView.OnEditorActionListener {
    /**
     * Invoked with no arguments; its return value is ignored.
     */
    public final Function0 onDoneAction;

    public EditorDoneListener(Function0 onDoneAction) {
        this.onDoneAction = onDoneAction;
    }

    @Override
    public final boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        Function0 action = this.onDoneAction;
        // 3 is EditorInfo.IME_ACTION_SEARCH
        if (actionId == 3) {
            action.invoke();
            return true;
        }
        return true;
    }
}
