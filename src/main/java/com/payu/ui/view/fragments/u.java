/*
 * Observer routing each value and the stored d instance to d.d, d.b, d.m or d.q, chosen by the
 * final selector a.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class u implements Observer {
    public final int a;
    public final d b;

    public u(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.d(this.b, (Boolean) obj);
                return;
            case 1:
                // Only this branch casts to ArrayList; the others expect Boolean, so a value of
                // the wrong type throws ClassCastException.
                d.b(this.b, (ArrayList) obj);
                return;
            case 2:
                d.m(this.b, (Boolean) obj);
                return;
            default:
                d.q(this.b, (Boolean) obj);
                return;
        }
    }
}
