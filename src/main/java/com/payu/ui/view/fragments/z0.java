/*
 * Observer that passes each value and the stored j instance to j.c or j.b as a Boolean, or to j.a
 * as a String, according to the selector a fixed at construction.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class z0 implements Observer {
    public final int a;
    public final j b;

    public z0(j fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                j.c(this.b, (Boolean) obj);
                break;
            case 1:
                j.a(this.b, (String) obj);
                break;
            default:
                j.b(this.b, (Boolean) obj);
                break;
        }
    }
}
