/*
 * Observer that passes each received value, cast to Boolean, with the stored h instance to one of
 * three static methods of h; since a is final, an instance always calls the same one.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class o0 implements Observer {
    public final int a;
    public final h b;

    public o0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.c(this.b, (Boolean) obj);
                break;
            case 1:
                h.f(this.b, (Boolean) obj);
                break;
            default:
                h.k(this.b, (Boolean) obj);
                break;
        }
    }
}
