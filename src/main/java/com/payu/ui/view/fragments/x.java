/*
 * Observer dispatching each value and the stored d instance to one of five static methods of d,
 * picked by the final selector a; cases 0 and 2 cast to String, the rest to Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class x implements Observer {
    public final int a;
    public final d b;

    public x(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.a(this.b, (String) obj);
                return;
            case 1:
                d.h(this.b, (Boolean) obj);
                return;
            case 2:
                d.d(this.b, (String) obj);
                return;
            case 3:
                d.p(this.b, (Boolean) obj);
                return;
            // Any a outside 0 to 3 lands here.
            default:
                d.c(this.b, (Boolean) obj);
                return;
        }
    }
}
