/*
 * Click listener that, on every click, calls the stored two-argument function with the position
 * and selected flag fixed at construction. The clicked view is not passed on.
 */
package com.obvevel.commerce.ui.order.adapter;

import android.view.View;

import kotlin.jvm.functions.Function2;

public final class BoundClickListener implements View.OnClickListener {
    public final Function2 onClickListener;
    public final int position;
    public final boolean selected;

    public BoundClickListener(Function2 onClickListener, int position, boolean selected) {
        this.onClickListener = onClickListener;
        this.position = position;
        this.selected = selected;
    }

    @Override
    public final void onClick(View view) {
        onClickListener.invoke(position, selected);
    }
}
