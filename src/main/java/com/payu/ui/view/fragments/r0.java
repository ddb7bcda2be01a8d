/*
 * Observer sending each value with the stored h instance to h.g, h.d or h.b, picked by the
 * selector a set at construction.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class r0 implements Observer {
    public final int a;
    public final h b;

    public r0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.g(this.b, (Boolean) obj);
                break;
            case 1:
                h.d(this.b, (String) obj);
                break;
            default:
                // The ArrayList cast picks this h.b overload rather than the one taking a Boolean.
                h.b(this.b, (ArrayList) obj);
                break;
        }
    }
}
