/*
 * Observer forwarding each value with the stored j instance to j.a or j.i, picked by the final
 * selector a.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class y0 implements Observer {
    public final int a;
    public final j b;

    public y0(j fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                // The ArrayList cast here and the Long cast below select two different j.a
                // overloads.
                j.a(this.b, (ArrayList) obj);
                break;
            case 1:
                j.a(this.b, (Long) obj);
                break;
            default:
                j.i(this.b, (Boolean) obj);
                break;
        }
    }
}
