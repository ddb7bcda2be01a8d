/*
 * Observer forwarding each value with the stored h instance to a static method of h picked by
 * selector a, each case casting to its own type.
 */
package com.payu.ui.view.fragments;

import androidx.lifecycle.Observer;

import com.payu.base.models.ErrorResponse;

public final class q0 implements Observer {
    public final int a;
    public final h b;

    public q0(h fragment, int i) {
        this.a = i;
        this.b = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        switch (this.a) {
            case 0:
                h.c(this.b, (String) obj);
                break;
            case 1:
                h.j(this.b, (Boolean) obj);
                break;
            // A value that is not an ErrorResponse throws ClassCastException here, while null
            // passes the cast and is forwarded.
            default:
                h.a(this.b, (ErrorResponse) obj);
                break;
        }
    }
}
