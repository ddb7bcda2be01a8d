/*
 * Observer sending each value, cast to Boolean, with the stored j instance to j.d when a is 0 and
 * to j.f for every other selector.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class v0 implements Observer {
    public final int a;
    public final j b;

    public v0(j fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                j.d(this.b, (Boolean) obj);
                break;
            default:
                j.f(this.b, (Boolean) obj);
                break;
        }
    }
}
