package com.obvevel.commerce.ui.catalog.adapters;

import android.view.MotionEvent;
import android.view.View;

/**
 * Both modes request focus from the touch and then click once, when the touch is released. Other
 * touch events are left to the view; on release, returning performClick's result consumes the touch
 * when a click listener handled it.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public static final FocusTouchListener focusListener = new FocusTouchListener(0);
    public static final FocusTouchListener clickListener = new FocusTouchListener(1);
    public final int mode;

    public FocusTouchListener(int mode) {
        this.mode = mode;
    }

    @Override // android.view.View.OnTouchListener
    public boolean onTouch(final View view, MotionEvent event) {
        switch (this.mode) {
            case 0: {
                view.requestFocusFromTouch();
                return event.getActionMasked() == MotionEvent.ACTION_UP && view.performClick();
            }
            default: {
                view.requestFocusFromTouch();
                return event.getActionMasked() == MotionEvent.ACTION_UP && view.performClick();
            }
        }
    }
}
