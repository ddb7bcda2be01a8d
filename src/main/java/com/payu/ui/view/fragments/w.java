/*
 * Observer forwarding each value with the stored d instance to d.g, d.i or d.o as a Boolean, or to
 * d.b as a String, chosen by the final selector a.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

public final class w implements Observer {
    public final int a;
    public final d b;

    public w(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.g(this.b, (Boolean) obj);
                return;
            case 1:
                d.i(this.b, (Boolean) obj);
                return;
            case 2:
                d.o(this.b, (Boolean) obj);
                return;
            // Reached for any a outside 0 to 2.
            default:
                d.b(this.b, (String) obj);
                return;
        }
    }
}
