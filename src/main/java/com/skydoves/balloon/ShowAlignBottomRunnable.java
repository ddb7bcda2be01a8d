package com.skydoves.balloon;

import android.view.View;

// Posted to the anchor view: shows the tooltip below it once the anchor is laid out.
public final class ShowAlignBottomRunnable implements Runnable {
    public final View a;

    public final Balloon b;

    public ShowAlignBottomRunnable(View anchor, Balloon balloon) {
        this.a = anchor;
        this.b = balloon;
    }

    @Override
    public final void run() {
        this.b.showAlignBottom(this.a);
    }
}
