/*
 * Forwards touch events to one of two static handlers chosen by a selector, with two shared
 * instances prebuilt for them. The handler's boolean becomes onTouch's result, which Android reads
 * as whether the event was consumed.
 */
package com.payu.ui.view.fragments;

import android.view.MotionEvent;
import android.view.View;

import com.obvevel.commerce.ui.catalog.fragments.add.ProductVariantFragment;

/**
 * Touch listener that forwards touch events to a handler chosen by its selector.
 */
public final class ViewTouchListener implements View.OnTouchListener {

    /**
     * Selector 0, so touches go to AnimatedFragment.handleTouch.
     */
    public static final ViewTouchListener defaultListener = new ViewTouchListener(0);

    /**
     * Selector 1, so touches go to ProductVariantFragment.onSubmitTouch.
     */
    public static final ViewTouchListener alternateListener = new ViewTouchListener(1);

    public final int selector;

    public ViewTouchListener(int i2) {
        this.selector = i2;
    }

    @Override // android.view.View.OnTouchListener
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.selector) {
            case 0:
                return AnimatedFragment.handleTouch(view, motionEvent);
            default:
                return ProductVariantFragment.onSubmitTouch(view, motionEvent);
        }
    }
}
