/*
 * Observer passing each value, cast to Boolean, and the stored d instance to one of four static
 * methods of d; the final field a decides which, so each instance always calls the same one.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class v implements Observer {
    public final int a;
    public final d b;

    public v(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.f(this.b, (Boolean) obj);
                return;
            case 1:
                d.k(this.b, (Boolean) obj);
                return;
            case 2:
                d.n(this.b, (Boolean) obj);
                return;
            default:
                d.b(this.b, (Boolean) obj);
                return;
        }
    }
}
