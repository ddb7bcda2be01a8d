/*
 * Observer passing each value and the stored d instance to one of four static methods of d by the
 * final selector a, casting to String, ArrayList, Boolean or Integer per case.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class t implements Observer {
    public final int a;
    public final d b;

    public t(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.c(this.b, (String) obj);
                return;
            case 1:
                d.a(this.b, (ArrayList) obj);
                return;
            case 2:
                d.l(this.b, (Boolean) obj);
                return;
            // Any selector above 2, and any negative one, lands here.
            default:
                d.a(this.b, (Integer) obj);
                return;
        }
    }
}
