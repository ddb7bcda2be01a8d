/*
 * Observer routing each value, cast to Boolean, to h.e, h.i or h.b with the stored h instance,
 * chosen by the selector a fixed at construction.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class p0 implements Observer {
    public final int a;
    public final h b;

    public p0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.e(this.b, (Boolean) obj);
                break;
            case 1:
                h.i(this.b, (Boolean) obj);
                break;
            // Reached for any a other than 0 or 1.
            default:
                h.b(this.b, (Boolean) obj);
                break;
        }
    }
}
