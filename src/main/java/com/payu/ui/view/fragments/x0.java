/*
 * Observer passing each value with the stored j instance to j.a as a kotlin.n when a is 0,
 * otherwise to j.g as a Boolean.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class x0 implements Observer {
    public final int a;
    public final j b;

    public x0(j fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                j.a(this.b, (kotlin.n) obj);
                break;
            default:
                j.g(this.b, (Boolean) obj);
                break;
        }
    }
}
