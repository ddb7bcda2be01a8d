/*
 * Observer handing each value and the stored d instance to one of four static methods of d, chosen
 * by the final selector a.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.ui.viewmodel.Event;

public final class s implements Observer {
    public final int a;
    public final d b;

    public s(d fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                d.e(this.b, (Boolean) obj);
                return;
            case 1:
                d.j(this.b, (Boolean) obj);
                return;
            case 2:
                // The Event cast here and the Boolean cast in the default branch select different
                // overloads of d.a.
                d.a(this.b, (Event) obj);
                return;
            default:
                d.a(this.b, (Boolean) obj);
                return;
        }
    }
}
