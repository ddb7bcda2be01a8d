/*
 * Observer forwarding each value with the stored h instance to h.b or an overload of h.a, picked
 * by the selector a.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import java.util.ArrayList;

public final class s0 implements Observer {
    public final int a;
    public final h b;

    public s0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.b(this.b, (String) obj);
                break;
            case 1:
                // Casting to ArrayList here and to String below selects two different h.a
                // overloads.
                h.a(this.b, (ArrayList) obj);
                break;
            default:
                h.a(this.b, (String) obj);
                break;
        }
    }
}
