package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

// 1: CatalogVariantAdapter's variant lists, 2: VariantDetailsAdapter's item list.

public final class FocusOnTouchListener implements View.OnTouchListener {
    public final int a;
    public static final FocusOnTouchListener b = new FocusOnTouchListener(0);
    public static final FocusOnTouchListener c_3 = new FocusOnTouchListener(1);
    public static final FocusOnTouchListener d_3 = new FocusOnTouchListener(2);

    public FocusOnTouchListener(int i) {
        this.a = i;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.a) {
            case 0:
                // The SDK screen whose touch handler this was is not in the tree; the touch is
                // left to the view.
                return false;
            case 1:
                view.requestFocusFromTouch();
                return motionEvent.getActionMasked() == MotionEvent.ACTION_UP && view.performClick();
            default:
                view.requestFocusFromTouch();
                return motionEvent.getActionMasked() == MotionEvent.ACTION_UP && view.performClick();
        }
    }
}
