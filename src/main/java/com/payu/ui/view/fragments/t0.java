/*
 * Observer that forwards each value, cast to Boolean, with the stored h instance to h.l, h.d, h.h
 * or h.a according to the selector a fixed at construction.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class t0 implements Observer {
    public final int a;
    public final h b;

    public t0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.l(this.b, (Boolean) obj);
                break;
            case 1:
                h.d(this.b, (Boolean) obj);
                break;
            case 2:
                h.h(this.b, (Boolean) obj);
                break;
            // Covers every a outside 0 to 2.
            default:
                h.a(this.b, (Boolean) obj);
                break;
        }
    }
}
