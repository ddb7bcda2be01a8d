/*
 * Clears the sticky header cache after each layout of the RecyclerView it is attached to, so the
 * next draw measures a fresh header against the current width.
 */
package com.obvevel.commerce.ui.manageteams;

import android.view.View;

public final class StickyHeaderLayoutListener implements View.OnLayoutChangeListener {
    public final StickyHeaderDecoration decoration;

    @Override
    public final void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        decoration.stickyHolder = null;
    }

    public StickyHeaderLayoutListener(StickyHeaderDecoration decoration) {
        this.decoration = decoration;
    }
}
